/*
 * Tests VideoDetailsView for the second song of Midnight Convoy, reached through the years, movies
 * and songs screens. With ads on it shows the song and a YouTube button that starts the player at
 * the song's start time, or shows a service-missing dialog when no player is installed. With ads
 * off it shows the movie name and hides the button. Back and the play image both reopen
 * SongsListView for the same movie.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsViewTest {
	private HttpServer server;

	@After
	public void stop() {
		server.stop(0);
	}

	/** The second song of Midnight Convoy: Convoy Anthem. */
	private VideoDetailsView details(boolean adsOn) throws Exception {
		// The server starts only once per test: backAndPlayImageReopenTheSongs calls details twice
		// and reuses the running server, so a second call's adsOn is ignored.
		if (server == null) {
			server = Screens.serve(adsOn);
		}
		// With ads on, Screens.tap gets past the interstitial before following to
		// VideoDetailsView.
		return Screens.tap(Screens.songs(), R.id.videos_list, 1, VideoDetailsView.class).get();
	}

	@Test
	public void showsSongWithYouTubeButtonWhenAdsOn() throws Exception {
		VideoDetailsView details = details(true);
		// Views are looked up from the window's decor view, which holds everything the screen
		// shows.
		View shown = details.getWindow().getDecorView();
		assertEquals("Convoy Anthem", Screens.text(shown, R.id.title_header));
		assertEquals("Convoy Anthem", Screens.text(shown, R.id.title_text));
		assertEquals("Meera Sen", Screens.text(shown, R.id.artist_text));
		assertEquals("4:03", Screens.text(shown, R.id.duration_text));
		// The movie name header is empty with ads on and filled with ads off.
		assertEquals("", Screens.text(shown, R.id.moviename_head));
		assertEquals("<p>Convoy Anthem</p><p>la la la, meera sings</p>",
				shadowOf((WebView) details.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data);
		Screens.assertThumbnailLoaded((ImageView) details.findViewById(R.id.big_thumb_image));
		assertEquals(View.VISIBLE, details.findViewById(R.id.downloadbutton).getVisibility());
	}

	@Test
	public void showsMovieNameWithoutYouTubeButtonWhenAdsOff() throws Exception {
		VideoDetailsView details = details(false);
		View shown = details.getWindow().getDecorView();
		assertEquals("Convoy Anthem", Screens.text(shown, R.id.title_text));
		assertEquals("Midnight Convoy", Screens.text(shown, R.id.moviename_head));
		assertEquals(View.GONE, details.findViewById(R.id.downloadbutton).getVisibility());
	}

	@Test
	public void backAndPlayImageReopenTheSongs() throws Exception {
		VideoDetailsView details = details(false);
		details.onBackPressed();
		assertTrue(details.isFinishing());
		SongsListView songs = Screens.follow(details, SongsListView.class).get();
		assertEquals("Midnight Convoy Songs", songs.getTitle().toString());
		assertEquals(1, songs.getIntent().getIntExtra("songslistitempositionvlaue", -1));

		// A second details screen is built over the same served feeds to try the play image.
		details = details(false);
		details.findViewById(R.id.imageViewPlay).performClick();
		assertTrue(details.isFinishing());
		Intent reopen = shadowOf(details).getNextStartedActivity();
		// The play image passes back the movie's playlist id, its year's list id and the movie
		// row, so the songs screen and its own back navigation can be rebuilt.
		assertEquals("midnightconvoy", reopen.getStringExtra("songplaylistid"));
		assertEquals("movies2001", reopen.getStringExtra("movielistid"));
		assertEquals(1, reopen.getIntExtra("movielistitempositionvlaue", -1));
	}

	@Test
	public void youTubeButtonStartsPlayerAtSongStart() throws Exception {
		VideoDetailsView details = details(true);
		ComponentName player = new ComponentName("com.google.android.youtube", "Player");
		// Registering an activity for the PLAY action makes the player resolvable; without it the
		// button shows the dialog checked in the next test.
		shadowOf(details.getPackageManager()).addActivityIfNotPresent(player);
		shadowOf(details.getPackageManager()).addIntentFilterForActivity(player,
				new IntentFilter("com.google.android.youtube.player.PLAY"));
		details.findViewById(R.id.downloadbutton).performClick();
		Intent play = shadowOf(details).getNextStartedActivity();
		assertEquals("midnig2", play.getStringExtra("video_id"));
		// The song's start time, 30000, reaches the player as the int start_time_millis.
		assertEquals(30000, play.getIntExtra("start_time_millis", -1));
	}

	@Test
	public void youTubeButtonWithoutYouTubeShowsServiceMissing() throws Exception {
		VideoDetailsView details = details(true);
		details.findViewById(R.id.downloadbutton).performClick();
		// With no activity for the action, nothing is started and a dialog is shown instead.
		assertNull(shadowOf(details).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
