/*
 * Runnable that opens MainActivity from the splash screen and then finishes the splash, so Back
 * does not return to it.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.Intent;

class SplashLaunchTask implements Runnable {
	final SplashScreen splash;
	SplashLaunchTask(SplashScreen splash) {
		this.splash = splash;
	}
	@Override public void run() {
		Intent launchIntent = new Intent(splash, MainActivity.class);
		splash.startActivity(launchIntent);
		splash.finish();
	}
}
