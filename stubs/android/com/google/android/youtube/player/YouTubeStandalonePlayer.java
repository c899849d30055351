// Stand-in for the YouTube player API (stubs/): builds the intent for the YouTube app's player,
// another program on the device.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

public final class YouTubeStandalonePlayer {

	public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
			int startTimeMillis, boolean autoplay, boolean lightboxMode) {
		return new Intent("com.google.android.youtube.player.PLAY")
				.setPackage("com.google.android.youtube")
				.putExtra("developer_key", developerKey)
				.putExtra("video_id", videoId)
				.putExtra("start_time_millis", startTimeMillis)
				.putExtra("autoplay", autoplay)
				.putExtra("lightbox_mode", lightboxMode);
	}
}
