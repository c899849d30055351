// Stand-in for the ad service's interstitial (stubs/): showing it opens AdActivity over the
// screen, which then stops and later restarts as under a real interstitial.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	// is it loaded
	public boolean a() {
		return loaded;
	}

	// shows it
	public void b() {
		context.startActivity(new Intent(context, AdActivity.class));
	}
}
