/*
 * Runs the app end to end under Robolectric against a local server of the feeds in stubs/feeds. It
 * prints the class of the screen the splash starts, its action bar tab titles and the text of each
 * year row. The server is stopped in finally, so a failing step still releases it.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.app.ActionBar;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start in its host, Robolectric: serves the shipped feeds, runs SplashScreen, follows
 * the MainActivity that it starts and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		HttpServer server = FeedServer.start(Paths.get("stubs/feeds"));
		try {
			SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
			// Advancing the main looper three seconds lets SplashScreen's delayed start fire
			// before the next started activity is read.
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
			MainActivity main = Screens.follow(splash, MainActivity.class).get();
			System.out.println("Activity: " + main.getClass().getSimpleName());
			ActionBar actionBar = main.getActionBar();
			for (int i = 0; i < actionBar.getTabCount(); i++) {
				System.out.println("Tab: " + actionBar.getTabAt(i).getText());
			}
			ListView years = (ListView) main.findViewById(R.id.list);
			for (int i = 0; i < years.getAdapter().getCount(); i++) {
				// Each row is built fresh from the adapter, so every year prints even when not all
				// rows are laid out.
				System.out.println("Year: " + Screens.text(Screens.row(main, R.id.list, i), R.id.text));
			}
		} finally {
			server.stop(0);
		}
	}
}
