/*
 * Tests MoviesListView, the movies of one year, reached by tapping the second year row on
 * MainActivity, against feeds served with ads on or off. With ads on, rows show a thumbnail and an
 * empty subtitle, a banner is visible, and opening a movie goes through an interstitial. With ads
 * off, rows show a movie name and no thumbnail, the banner is gone, and a tap opens SongsListView
 * at once. Back returns to MainActivity on the years page.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoviesListViewTest {
	private HttpServer server;

	@After
	public void stop() {
		server.stop(0);
	}

	/** The movies of the second year, 2003, opened from the Menu page. */
	private ActivityController<MoviesListView> movies(boolean adsOn) throws Exception {
		// The server must be up before MainActivity is set up, because the years list is read from
		// it; setting the field here lets the @After method stop it.
		server = Screens.serve(adsOn);
		return Screens.tap(Robolectric.buildActivity(MainActivity.class).setup(), R.id.list, 1,
				MoviesListView.class);
	}

	@Test
	public void listsMoviesWithBannerAndThumbnailsWhenAdsOn() throws Exception {
		MoviesListView movies = movies(true).get();
		assertEquals("2003", movies.getTitle().toString());
		View row = Screens.row(movies, R.id.videos_list, 1);
		assertEquals("Last Signal", Screens.text(row, R.id.text));
		assertEquals("Action, 2003", Screens.text(row, R.id.track));
		// With ads on the subtitle is empty; with ads off it holds a movie name, as the next test
		// shows.
		assertEquals("", Screens.text(row, R.id.subtitle));
		Screens.assertThumbnailLoaded((ImageView) row.findViewById(R.id.ImageView02));
		assertEquals(View.VISIBLE, movies.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void showsMovieNameAndNoThumbnailWhenAdsOff() throws Exception {
		MoviesListView movies = movies(false).get();
		View row = Screens.row(movies, R.id.videos_list, 1);
		assertEquals("Last Signal", Screens.text(row, R.id.text));
		assertEquals("Steel Harbour", Screens.text(row, R.id.subtitle));
		// Waiting and idling gives any image request time to complete, so a missing thumbnail is
		// not just a slow load.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertFalse(Screens.isThumbnail(((ImageView) row.findViewById(R.id.ImageView02)).getDrawable()));
		assertEquals(View.GONE, movies.findViewById(R.id.adView).getVisibility());
	}

	/**
	 * The h280dp qualifier makes the screen too short for both year rows, so restoring the scroll
	 * position can be observed.
	 */
	@Test
	@Config(qualifiers = "h280dp")
	public void backReturnsToTheMenuPageAtTheYear() throws Exception {
		MoviesListView movies = movies(false).get();
		movies.onBackPressed();
		assertTrue(movies.isFinishing());
		MainActivity main = Screens.follow(movies, MainActivity.class).get();
		assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
		// the screen is too short for both years: the list is scrolled to show the second whole
		ListView years = (ListView) main.findViewById(R.id.list);
		// getChildAt indexes visible children only, so position 1 is offset by the first visible
		// position; with row 1 scrolled to the top, for example, its child index is 0.
		View second = years.getChildAt(1 - years.getFirstVisiblePosition());
		assertTrue(second.getBottom() <= years.getHeight());
	}

	@Test
	public void opensMovieAtOnceWhenAdsOff() throws Exception {
		MoviesListView movies = movies(false).get();
		Screens.tapRow(movies, R.id.videos_list, 1);
		Intent songs = shadowOf(movies).getNextStartedActivity();
		assertEquals(SongsListView.class.getName(), songs.getComponent().getClassName());
		assertEquals("lastsignal", songs.getStringExtra("songplaylistid"));
		assertEquals("Last Signal, an action film of 2003", songs.getStringExtra("moviedetails"));
		assertEquals("Last Signal", songs.getStringExtra("moviename"));
		// Both positions are 1: the tapped movie row and the year row it came from, carried so
		// back navigation can restore them.
		assertEquals(1, songs.getIntExtra("movielistitempositionvlaue", -1));
		assertEquals(1, songs.getIntExtra("herolistitempositionvlaue", -1));
		// The movies screen finishes itself when it opens the songs.
		assertTrue(movies.isFinishing());
	}

	@Test
	public void opensMovieAfterInterstitialWhenAdsOn() throws Exception {
		ActivityController<MoviesListView> movies = movies(true);
		// Row 0 is Steel Harbour, whose playlist id is checked below.
		Screens.tapRow(movies.get(), R.id.videos_list, 0);
		assertEquals(AdActivity.class.getName(),
				shadowOf(movies.get()).getNextStartedActivity().getComponent().getClassName());
		// Stopping the screen, as an interstitial covering it would, must not open the songs yet.
		movies.pause().stop();
		assertNull(shadowOf(movies.get()).getNextStartedActivity());
		// The songs open only on restart, when the ad has closed.
		movies.restart().start().resume();
		Intent songs = shadowOf(movies.get()).getNextStartedActivity();
		assertEquals(SongsListView.class.getName(), songs.getComponent().getClassName());
		assertEquals("steelharbour", songs.getStringExtra("songplaylistid"));
		assertTrue(movies.get().isFinishing());
	}
}
