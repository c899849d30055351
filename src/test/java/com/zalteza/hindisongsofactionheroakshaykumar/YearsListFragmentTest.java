/*
 * Tests the years list on MainActivity against feeds served with ads on or off. It checks the
 * rows, the banner, and filtering years by movie name through the search box. A tapped year opens
 * MoviesListView, at once with ads off and only after an interstitial with ads on.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class YearsListFragmentTest {
	private HttpServer server;

	@After
	public void stop() {
		server.stop(0);
	}

	private ActivityController<MainActivity> main(boolean adsOn) throws Exception {
		server = Screens.serve(adsOn);
		// MainActivity is built after the server starts, so the years feed can be read during
		// setup.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	private static String shownYears(MainActivity main) {
		ListView list = (ListView) main.findViewById(R.id.list);
		StringBuilder years = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built from the adapter, not from laid-out children, so every kept row
			// counts and filtered-out rows never appear.
			years.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text)).getText()).append(' ');
		}
		// trim drops the trailing space; an empty list gives an empty string.
		return years.toString().trim();
	}

	@Test
	public void listsYearsWithBannerWhenAdsOn() throws Exception {
		MainActivity main = main(true).get();
		assertEquals("2001 2003", shownYears(main));
		TextView banner = (TextView) main.findViewById(R.id.ui_ad_adview);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals("Ad", banner.getText().toString());
	}

	@Test
	public void hidesBannerWhenAdsOff() throws Exception {
		MainActivity main = main(false).get();
		assertEquals("2001 2003", shownYears(main));
		assertEquals(View.GONE, main.findViewById(R.id.ui_ad_adview).getVisibility());
	}

	@Test
	public void filterMatchesMoviesIgnoringCase() throws Exception {
		MainActivity main = main(true).get();
		EditText search = (EditText) main.findViewById(R.id.search_box);
		// Mixed case still matches Steel Harbour, a 2003 movie, so only 2003 remains; unmatched
		// text leaves no rows, and clearing the box brings both back.
		search.setText("hARBOUR");
		assertEquals("2003", shownYears(main));
		search.setText("no such movie");
		assertEquals("", shownYears(main));
		search.setText("");
		assertEquals("2001 2003", shownYears(main));
	}

	@Test
	public void opensYearAtOnceWhenAdsOff() throws Exception {
		MainActivity main = main(false).get();
		// Row 1 is 2003; its list id, year, the feed's ads flag and the row position go into the
		// extras.
		Screens.tapRow(main, R.id.list, 1);
		Intent movies = shadowOf(main).getNextStartedActivity();
		assertEquals(MoviesListView.class.getName(), movies.getComponent().getClassName());
		assertEquals("movies2003", movies.getStringExtra("movielistid"));
		assertEquals("2003", movies.getStringExtra("movieyear"));
		// no comes from the copy that serve made with ads off.
		assertEquals("no", movies.getStringExtra("showthings"));
		assertEquals(1, movies.getIntExtra("herolistitempositionvlaue", -1));
		assertTrue(main.isFinishing());
	}

	@Test
	public void opensYearAfterInterstitialWhenAdsOn() throws Exception {
		ActivityController<MainActivity> main = main(true);
		((EditText) main.get().findViewById(R.id.search_box)).setText("convoy");
		Screens.tapRow(main.get(), R.id.list, 0);
		assertEquals(AdActivity.class.getName(),
				shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
		// While the ad shows, nothing else is started and the main screen stays open.
		assertNull(shadowOf(main.get()).getNextStartedActivity());
		assertFalse(main.get().isFinishing());
		// Unlike the movies and songs screens, this screen starts MoviesListView as soon as the ad
		// stops it, without waiting for a restart.
		main.pause().stop();
		Intent movies = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(MoviesListView.class.getName(), movies.getComponent().getClassName());
		assertEquals("movies2001", movies.getStringExtra("movielistid"));
		assertEquals("yes", movies.getStringExtra("showthings"));
		assertTrue(main.get().isFinishing());
	}
}
