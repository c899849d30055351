// Stand-in for the ad service's full-screen ad (stubs/): a plain placeholder that Back closes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AdActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows only a gray "Ad" label, unlike the real activity, which renders the ad.
		TextView placeholder = new TextView(this);
		placeholder.setText("Ad");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setBackgroundColor(Color.DKGRAY);
		placeholder.setTextColor(Color.WHITE);
		setContentView(placeholder);
	}
}
