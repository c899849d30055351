/*
 * Checks MainActivity and its splash. The splash shows the app name and starts MainActivity at
 * exactly three seconds. The four action bar tabs and the ViewPager stay in step in both
 * directions. Pages 0 and 2 load their HTML strings into a WebView, and back asks for confirmation
 * before finishing. A feed server with ads on runs around each test.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private HttpServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve(true);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void splashStartsMainAfterThreeSeconds() {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		// The splash's text view is read as the first child of the window's content frame.
		TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(splash.getString(R.string.app_name), shown.getText().toString());
		// Advancing 2900 ms and then 100 ms brackets the delay: nothing starts before 3000 ms, and
		// MainActivity starts at 3000 ms.
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		Screens.follow(splash, MainActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tabsAndPagesFollowEachOther() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ActionBar bar = main.getActionBar();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// Expected fragment class for each tab index, in tab order.
		Class<?>[] pages = { HtmlContentFragment.class, YearsListFragment.class,
				HtmlPageFragment.class, FeedbackFragment.class };
		assertEquals(4, bar.getTabCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(main.tabTitles[i], bar.getTabAt(i).getText());
			bar.selectTab(bar.getTabAt(i));
			ShadowLooper.idleMainLooper();
			assertEquals(i, pager.getCurrentItem());
			assertEquals(pages[i], main.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getClass());
		}
		// Moving the pager directly must move the tab selection back and set the action bar title
		// to the page's name.
		pager.setCurrentItem(2);
		assertEquals(2, bar.getSelectedNavigationIndex());
		assertEquals("About", bar.getTitle());
	}

	@Test
	public void homePageShowsAboutHtml() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Page 0 shows about_html, while page 2, titled About, shows menu_html, as the next test
		// checks.
		assertEquals(main.getString(R.string.about_html), shownHtml(main, 0));
	}

	@Test
	public void aboutPageShowsMenuHtml() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
		ShadowLooper.idleMainLooper();
		assertEquals(main.getString(R.string.menu_html), shownHtml(main, 2));
	}

	private static String shownHtml(MainActivity main, int page) {
		WebView web = (WebView) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView().findViewById(R.id.webView1);
		// Reads the data last passed to loadDataWithBaseURL, which is the HTML the fragment
		// rendered.
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void backAsksBeforeClosing() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Closing Application", shadowOf(dialog).getTitle());
		// The negative button dismisses the dialog and leaves the activity running; a second back
		// press gives a fresh dialog whose positive button finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(main.isFinishing());
	}
}
