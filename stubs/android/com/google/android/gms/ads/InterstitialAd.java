// Stand-in for the ad service's interstitial (stubs/): showing it opens AdActivity over the
// screen, which then stops and later restarts as under a real interstitial.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
	private final Context context;
	private boolean loaded;
	/** Set by a test alone: false makes loadAd fail, as when the ad service has no ad to give. */
	public static boolean fill = true;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * Ignored here.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		// Set at once from fill, unlike the real interstitial, which loads asynchronously.
		loaded = fill;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		context.startActivity(new Intent(context, AdActivity.class));
	}
}
