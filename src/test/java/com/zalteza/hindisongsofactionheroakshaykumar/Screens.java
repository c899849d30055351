/*
 * Shared helpers for the Robolectric tests. serve starts a local feed server, optionally over a
 * temporary copy with ads switched off. follow, tap, tapRow and row walk the app from screen to
 * screen the way a user would, and tap first deals with an interstitial that a tap may open. songs
 * chains two taps to reach a fixed SongsListView, and text, assertThumbnailLoaded and isThumbnail
 * read what a row or screen shows.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;
import com.google.android.gms.ads.AdActivity;
import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helpers: the feed server stand-in, and the screens that the app opens one from another. */
final class Screens {

	/** Serves the shipped feeds, or with ads off a copy whose first years row says "no". */
	static HttpServer serve(boolean adsOn) throws Exception {
		// AQuery's requests and images outlive a test: start each test with none
		AjaxCallback.cancel();
		BitmapAjaxCallback.clearCache();
		Path feeds = Paths.get("stubs/feeds");
		if (!adsOn) {
			Path copy = Files.createTempDirectory("feeds");
			// Files.walk yields the root and each directory before its contents, so each directory
			// is copied, empty, before its files; REPLACE_EXISTING lets the root land on the fresh
			// temp directory.
			for (Path file : Files.walk(feeds).collect(Collectors.toList())) {
				Files.copy(file, copy.resolve(feeds.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
			}
			Path years = copy.resolve("hindisongsofakshaykumaraction/yearslist.xml");
			// Only the first showthings occurrence in yearslist.xml is changed.
			Files.writeString(years, Files.readString(years).replaceFirst("<showthings>yes", "<showthings>no"));
			feeds = copy;
		}
		return FeedServer.start(feeds);
	}

	/** Builds the activity that from started last, checking that it is of the given class. */
	static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// A different screen fails with both class names shown; if nothing was started, next is
		// null and this throws a NullPointerException instead.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// The captured intent is passed on, so the new screen sees the extras the previous one put
		// in it.
		return Robolectric.buildActivity(screen, next).setup();
	}

	/**
	 * Taps a row. When an interstitial opens, the screen stops below it and, if it has not opened
	 * the next screen by then, restarts when the ad is closed.
	 */
	static <T extends Activity> ActivityController<T> tap(ActivityController<?> from, int list,
			int position, Class<T> next) throws InterruptedException {
		tapRow(from.get(), list, position);
		Intent started = shadowOf(from.get()).peekNextStartedActivity();
		// The ad intent is consumed so that follow sees the real next screen; stopping mimics the
		// ad covering the screen, and a screen that already started its target on stop is not
		// restarted.
		if (started != null && started.getComponent().getClassName().equals(AdActivity.class.getName())) {
			shadowOf(from.get()).getNextStartedActivity();
			from.pause().stop();
			if (shadowOf(from.get()).peekNextStartedActivity() == null) {
				from.restart().start().resume();
			}
		}
		return follow(from.get(), next);
	}

	/** The songs of 2001's second movie, Midnight Convoy, opened from the Menu page. */
	static ActivityController<SongsListView> songs() throws InterruptedException {
		// The inner tap returns the MoviesListView controller, which the outer tap uses to open
		// SongsListView.
		return tap(tap(Robolectric.buildActivity(MainActivity.class).setup(), R.id.list, 0,
				MoviesListView.class), R.id.videos_list, 1, SongsListView.class);
	}

	static void tapRow(Activity screen, int list, int position) throws InterruptedException {
		// as a user does, let the screen's images load first
		for (int i = 0; i < 100 && AjaxCallback.getActiveCount() > 0; i++) {
			Thread.sleep(50);
		}
		// Runs the callbacks posted by finished requests so the rows show their loaded state.
		shadowOf(Looper.getMainLooper()).idle();
		((ListView) screen.findViewById(list)).performItemClick(row(screen, list, position), position, position);
	}

	static View row(Activity screen, int list, int position) {
		ListView rows = (ListView) screen.findViewById(list);
		// Builds a fresh row from the adapter rather than reading a laid-out child, so it works
		// for rows off screen and reflects the adapter as it is now.
		return rows.getAdapter().getView(position, null, rows);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Waits for AQuery to put the feed's thumbnail (24 by 16) into the view. */
	static void assertThumbnailLoaded(ImageView view) throws InterruptedException {
		// Polls up to 100 times at 50 ms, idling the main looper each time so AQuery's callback
		// can set the drawable.
		for (int i = 0; i < 100 && !isThumbnail(view.getDrawable()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(isThumbnail(view.getDrawable()));
	}

	static boolean isThumbnail(Drawable drawable) {
		// Only the width is checked: a 24-pixel-wide bitmap counts as the thumbnail, and anything
		// else, including null or a placeholder, does not.
		return drawable instanceof BitmapDrawable
				&& ((BitmapDrawable) drawable).getBitmap().getWidth() == 24;
	}
}
