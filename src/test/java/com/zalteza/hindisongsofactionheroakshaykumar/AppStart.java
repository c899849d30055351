package com.zalteza.hindisongsofactionheroakshaykumar;

import android.app.ActionBar;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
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
			ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
			MainActivity main = Robolectric.buildActivity(MainActivity.class,
					Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
			System.out.println("Activity: " + main.getClass().getSimpleName());
			ActionBar actionBar = main.getActionBar();
			for (int i = 0; i < actionBar.getTabCount(); i++) {
				System.out.println("Tab: " + actionBar.getTabAt(i).getText());
			}
			ListView years = (ListView) main.findViewById(R.id.list);
			for (int i = 0; i < years.getAdapter().getCount(); i++) {
				TextView year = (TextView) years.getAdapter().getView(i, null, years).findViewById(R.id.text);
				System.out.println("Year: " + year.getText());
			}
		} finally {
			server.stop(0);
		}
	}
}
