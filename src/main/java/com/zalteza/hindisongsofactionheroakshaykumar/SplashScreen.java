/*
 * Shows the splash layout without a title bar, then after SPLASH_TIME_OUT milliseconds posts
 * SplashLaunchTask to run on the main thread.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashScreen extends Activity {

    /**
     * In milliseconds: 3000 keeps the splash up for three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.splash_activity);
        new Handler().postDelayed(new SplashLaunchTask(this), SPLASH_TIME_OUT);
    }

}
