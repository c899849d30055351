/*
 * Handles the button of the feedback confirmation dialog by cancelling the dialog, which closes it
 * and does nothing else.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.DialogInterface;

class FeedbackDialogListener implements
		DialogInterface.OnClickListener {
	final FeedbackFragment feedbackFragment;

	FeedbackDialogListener(FeedbackFragment feedbackFragment) {
		this.feedbackFragment = feedbackFragment;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		dialog.cancel();

	}
}
