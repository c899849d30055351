/*
 * Tests the feedback form on the fourth tab of MainActivity, with a feed served with ads on.
 * Validation reports one problem per send, in a fixed field order. A complete form starts a mail
 * chooser, and when that chooser returns OK the form is cleared and a thanks dialog is shown. Each
 * test opens the page fresh and stops the server afterwards.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {
	private HttpServer server;
	private MainActivity main;
	private FeedbackFragment form;

	@Before
	public void openContactPage() throws Exception {
		server = Screens.serve(true);
		main = Robolectric.setupActivity(MainActivity.class);
		// Tab index 3 is the fourth page; idling the looper lets the ViewPager attach its fragment
		// before it is looked up.
		main.getActionBar().selectTab(main.getActionBar().getTabAt(3));
		ShadowLooper.idleMainLooper();
		// FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this
		// finds the page at position 3.
		form = (FeedbackFragment) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":3");
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private void send() {
		form.getView().findViewById(R.id.sendButton).performClick();
	}

	private static void assertError(String error, EditText field) {
		// String.valueOf turns a null error into "null", so a field with no error fails the
		// comparison instead of throwing.
		assertEquals(error, String.valueOf(field.getError()));
	}

	@Test
	public void eachMissingFieldStopsTheForm() {
		// Each send stops at the first empty or invalid field, so filling one field moves the
		// error on: name, email, mobile, feedback, then a toast for the subject.
		send();
		assertError("Please enter Your Name", form.nameInput);
		form.nameInput.setText("Asha");
		send();
		assertError("Please enter your email", form.emailInput);
		form.emailInput.setText("asha@example.com");
		// Five digits still fail the mobile check, while the ten digits below pass.
		form.mobileInput.setText("98765");
		send();
		assertError("Please enter Valid Mobile Number", form.mobileInput);
		form.mobileInput.setText("9876543210");
		send();
		assertError("Please enter some feedback", form.feedbackInput);
		form.feedbackInput.setText("More songs please");
		send();
		assertEquals("Please select the Subject", ShadowToast.getTextOfLatestToast());
		// No chooser was started, because every send above failed validation.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void fullFormMailsFeedbackAndThanks() {
		form.nameInput.setText("Asha");
		form.emailInput.setText("asha@example.com");
		form.mobileInput.setText("9876543210");
		form.feedbackInput.setText("More songs please");
		// Position 1 gives the subject Suggestion; with the spinner left at 0, the last send above
		// was refused.
		form.subjectSpinner.setSelection(1);
		send();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { main.getString(R.string.emailto) },
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Suggestion", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body lists name, mobile, email and feedback in that order, with a space after the
		// colon only on the Name line.
		assertEquals("Name : Asha\nMobile :9876543210\nEmail :asha@example.com\nFeedback :More songs please",
				mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		// Returning RESULT_OK for the chooser is what shows the thanks dialog and resets the
		// fields and spinner.
		shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(thanks.isShowing());
		assertEquals("", form.nameInput.getText().toString());
		assertEquals(0, form.subjectSpinner.getSelectedItemPosition());
		thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the dismissal that the click posts, so the dialog is closed by the next
		// check.
		ShadowLooper.idleMainLooper();
		assertFalse(thanks.isShowing());
	}
}
