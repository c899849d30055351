/*
 * Routes a click on the feedback form's send button to the owning fragment's sendFeedback, which
 * checks the form and sends it.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.view.View;

class FeedbackSubmitListener implements View.OnClickListener {
	final FeedbackFragment feedbackFragment;

	FeedbackSubmitListener(FeedbackFragment feedbackFragment) {
		this.feedbackFragment = feedbackFragment;
	}

	@Override
	public void onClick(View v) {
		
		feedbackFragment.sendFeedback();
	}
}
