// Stand-in for the ad service's banner (stubs/): a plain view that shows "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	/**
	 * Ignores the request; the real banner loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
