// Stand-in for the YouTube player API (stubs/): the dialog for a device without the YouTube app.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
	SERVICE_MISSING;

	/**
	 * Ignores requestCode; the real dialog offers to install YouTube.
	 */
	public Dialog getErrorDialog(Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity)
				.setTitle("YouTube missing")
				.setMessage("Install the YouTube app to play this video.")
				.setPositiveButton("OK", null)
				.create();
	}
}
