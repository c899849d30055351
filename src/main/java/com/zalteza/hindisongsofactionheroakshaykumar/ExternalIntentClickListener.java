/*
 * Click handler on the video details screen that plays the screen's video in the YouTube
 * standalone player, starting from the screen's start time. It builds the player intent with the
 * developer key string and the video id, checks that an installed activity can take it, and
 * otherwise shows the YouTube service-missing error dialog.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.List;

class ExternalIntentClickListener implements View.OnClickListener {
	final VideoDetailsView detailsView;

	ExternalIntentClickListener(VideoDetailsView detailsView) {
		this.detailsView = detailsView;
	}

	/**
	 * True only when the package manager lists at least one activity for the intent; a null or
	 * empty result counts as none.
	 */
	private boolean hasActivityFor(Intent i) {
		PackageManager pm = detailsView.getPackageManager();
		List<ResolveInfo> resolved = pm.queryIntentActivities(i, 0);
		return resolved != null && !resolved.isEmpty();
	}

	@Override
	public void onClick(final View v) {
		// Start the external intent.
		int startTimeMillis = Integer.parseInt(detailsView.startTime);
        // The two flags ask the standalone player to autoplay and not to open in lightbox mode.
        Intent i = YouTubeStandalonePlayer.createVideoIntent(detailsView,
                detailsView.getString(R.string.DEVELOPER_KEY),
                detailsView.videoId, startTimeMillis, true, false);
        if (i != null) {
            if (hasActivityFor(i)) {
            	detailsView.startActivity(i);
            } else {
            	// Alert the user they need to install YouTube
                YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(detailsView, 2).show();
            }
        }
	}
}
