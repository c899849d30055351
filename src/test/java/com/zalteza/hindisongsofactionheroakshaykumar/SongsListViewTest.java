/*
 * Tests SongsListView, reached through Screens.songs as the songs of Midnight Convoy, with feeds
 * served with ads on or off. It checks the rows and the banner in each mode, and that back reopens
 * MoviesListView for the same year. A tap opens VideoDetailsView with the song's extras, behind an
 * interstitial when one is loaded and at once when none is.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SongsListViewTest {
	private HttpServer server;

	@After
	public void stop() {
		server.stop(0);
		// fill is static, so it outlives a test; resetting it keeps one test's no-fill setting
		// from reaching the next.
		InterstitialAd.fill = true;
	}

	private ActivityController<SongsListView> songs(boolean adsOn) throws Exception {
		// The server starts before songs() builds the screens, which read their lists from it.
		server = Screens.serve(adsOn);
		return Screens.songs();
	}

	@Test
	public void listsSongsWithBannerAndThumbnailsWhenAdsOn() throws Exception {
		SongsListView songs = songs(true).get();
		assertEquals("Midnight Convoy Songs", songs.getTitle().toString());
		View row = Screens.row(songs, R.id.videos_list, 1);
		assertEquals("Convoy Anthem", Screens.text(row, R.id.text));
		// With ads on the subtext is empty; with ads off it shows the movie name, as the next test
		// checks.
		assertEquals("", Screens.text(row, R.id.subtext));
		Screens.assertThumbnailLoaded((ImageView) row.findViewById(R.id.ImageView02));
		assertEquals(View.VISIBLE, songs.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void showsMovieNameAndNoThumbnailWhenAdsOff() throws Exception {
		SongsListView songs = songs(false).get();
		View row = Screens.row(songs, R.id.videos_list, 0);
		assertEquals("Highway Lights", Screens.text(row, R.id.text));
		assertEquals("Midnight Convoy", Screens.text(row, R.id.subtext));
		// Waiting, then idling, lets any pending image land before its absence is checked.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertFalse(Screens.isThumbnail(((ImageView) row.findViewById(R.id.ImageView02)).getDrawable()));
		assertEquals(View.GONE, songs.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void backReturnsToTheMovies() throws Exception {
		SongsListView songs = songs(false).get();
		songs.onBackPressed();
		assertTrue(songs.isFinishing());
		MoviesListView movies = Screens.follow(songs, MoviesListView.class).get();
		// Back hands the movies screen the year it came from, 2001.
		assertEquals("2001", movies.getTitle().toString());
		// its subtitle is the name of the movie at the passed position
		assertEquals("Midnight Convoy", Screens.text(Screens.row(movies, R.id.videos_list, 0), R.id.subtitle));
	}

	@Test
	public void opensSongAfterInterstitialWhenAdsOn() throws Exception {
		ActivityController<SongsListView> songs = songs(true);
		Screens.tapRow(songs.get(), R.id.videos_list, 1);
		assertEquals(AdActivity.class.getName(),
				shadowOf(songs.get()).getNextStartedActivity().getComponent().getClassName());
		// Stopping while the ad is up must not open the details; restarting after the ad closes
		// does.
		songs.pause().stop();
		assertNull(shadowOf(songs.get()).getNextStartedActivity());
		songs.restart().start().resume();
		Intent details = shadowOf(songs.get()).getNextStartedActivity();
		assertEquals(VideoDetailsView.class.getName(), details.getComponent().getClassName());
		assertEquals("midnig2", details.getStringExtra("videoid"));
		assertEquals("Convoy Anthem", details.getStringExtra("title"));
		assertEquals("Meera Sen", details.getStringExtra("artist"));
		assertEquals("4:03", details.getStringExtra("duration"));
		// The song's fields reach the details as strings, including the start time in
		// milliseconds, 30000, and the lyrics as HTML.
		assertEquals("30000", details.getStringExtra("starttime"));
		assertEquals("<p>Convoy Anthem</p><p>la la la, meera sings</p>", details.getStringExtra("songlyrics"));
		assertEquals("http://feeds.example/thumbs/thumb.png", details.getStringExtra("thumburl"));
		// Positions are song row 1, movie row 1 and year row 0, so each earlier screen can restore
		// its selection on the way back.
		assertEquals(1, details.getIntExtra("songslistitempositionvlaue", -1));
		assertEquals(1, details.getIntExtra("movielistitempositionvlaue", -1));
		assertEquals(0, details.getIntExtra("herolistitempositionvlaue", -1));
		assertTrue(songs.get().isFinishing());
	}

	@Test
	public void eachTapOpensAtOnceWhenNoInterstitialLoaded() throws Exception {
		// With fill false no interstitial loads, so the tap starts VideoDetailsView directly
		// instead of AdActivity.
		InterstitialAd.fill = false;
		SongsListView songs = songs(true).get();
		Screens.tapRow(songs, R.id.videos_list, 0);
		Intent details = shadowOf(songs).getNextStartedActivity();
		assertEquals("midnig1", details.getStringExtra("videoid"));
		// The feed's ads flag is still passed on in showthings even though no ad was shown.
		assertEquals("yes", details.getStringExtra("showthings"));
	}
}
