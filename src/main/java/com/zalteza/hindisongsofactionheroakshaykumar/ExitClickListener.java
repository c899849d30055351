/*
 * Dialog button handler that finishes the given MainActivity; the pressed button is ignored, so
 * every button closes it.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ExitClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.finish();
	}

}
