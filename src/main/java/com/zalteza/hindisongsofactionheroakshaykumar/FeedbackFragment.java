/*
 * Shows a feedback form, checks it and hands the message to an e-mail app. onCreateView binds the
 * five inputs and attaches a FeedbackSubmitListener to the send button, so a click reaches
 * sendFeedback. A valid form opens an app chooser with request code 1. When that result arrives
 * while the fragment is started, onActivityResult shows a thank-you dialog and clearForm resets
 * the fields. The awaitingChooserResult flag links the lifecycle callbacks to the result handler:
 * onStart raises it and onStop lowers it.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

public class FeedbackFragment extends Fragment implements AdapterView.OnItemSelectedListener {
	public EditText nameInput ;
	public EditText emailInput ;
	public EditText mobileInput ; 
	public EditText feedbackInput ;
	public Spinner subjectSpinner;
	/**
	 * True only between onStart and onStop; onActivityResult ignores results that arrive outside
	 * that window.
	 */
	private boolean awaitingChooserResult = false;
	
	public FeedbackFragment(){
		super();
	}
	
	/**
	 * Resets the spinner to position 0, the entry sendFeedback treats as no subject chosen; the
	 * fields are null until onCreateView has run.
	 */
	public void clearForm(){

			nameInput.setText("");
			emailInput.setText("");
			mobileInput.setText("");
			feedbackInput.setText("");
			subjectSpinner.setSelection(0);
	}
	
	// builds the fragment's view and wires the send button
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	    View rootView = inflater.inflate(R.layout.feedback_form_fragment, container, false);
	    nameInput = (EditText)rootView.findViewById(R.id.nameInput);
	    emailInput = (EditText)rootView.findViewById(R.id.emailInput);
	    mobileInput = (EditText)rootView.findViewById(R.id.mobileInput);
	    feedbackInput = (EditText)rootView.findViewById(R.id.feedbackInput);
	    subjectSpinner = (Spinner)rootView.findViewById(R.id.subjectSpinner);	 
	    
		Button submitButton = (Button) rootView.findViewById(R.id.sendButton);
		submitButton.setOnClickListener(new FeedbackSubmitListener(this));
	    return rootView;
	}
	
	public void sendFeedback(){
		// The checks run in a fixed order and stop at the first failure, so each click shows one
		// error: name, email, a mobile number of exactly 10 characters, feedback text, then a
		// subject other than position 0. A 9- or 11-character number fails, and only lengths are
		// checked.
		if(!(nameInput.getText().toString().length() == 0)){
		if(!(emailInput.getText().toString().length() == 0)){
		if(!(mobileInput.getText().toString().length() != 10)){
		if(!(feedbackInput.getText().toString().length() == 0)){ 
		if(!(subjectSpinner.getSelectedItemPosition() == 0)){ 	
	
				// The body uses <br> breaks; Html.fromHtml below turns it into styled text, so the
				// mail app shows one field per line.
				String message = "Name : "
						+ nameInput.getText().toString() + "<br>Mobile :"
						+ mobileInput.getText().toString() + "<br>Email :"
						+ emailInput.getText().toString() + "<br>Feedback :"
						+ feedbackInput.getText().toString();

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				String adminMail = getString(R.string.emailto);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[] { adminMail });
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectSpinner
						.getSelectedItem().toString());
				emailIntent.putExtra(Intent.EXTRA_TEXT,
						Html.fromHtml(message));
				// The message/rfc822 type limits the chooser to apps that handle e-mail messages.
				emailIntent.setType("message/rfc822");
				// Request code 1 must match the check in onActivityResult.
				startActivityForResult(Intent.createChooser(emailIntent,
						"Complete Action using"), 1);
				
			    
				}else{
					Toast.makeText(
							getActivity(),
							"Please select the Subject",
							Toast.LENGTH_SHORT).show();
				}
			}else{
				feedbackInput.setError("Please enter some feedback");
		}
			}else{
		    	mobileInput.setError("Please enter Valid Mobile Number");
			}
		}else{
	    	emailInput.setError("Please enter your email");
		}
		}else{
    	nameInput.setError("Please enter Your Name");
		}  
	}
	
	   // result of the e-mail chooser started with request code 1
	   @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) { 
	        // resultCode and data are not examined, so the dialog and the form reset follow
	        // whenever the chooser returns with code 1.
	        if (requestCode == 1 && awaitingChooserResult) {
	        
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(
						"Your requested has been Accepted."+"\n"+"Thank You !")
						.setCancelable(false)
						.setPositiveButton("Ok",new FeedbackDialogListener(this)
								);
				
				builder.show();
				
				clearForm();

	        }
	    }

		// lifecycle callback: the fragment is active again
		@Override
	    public void onStart() {
	        super.onStart();
	        awaitingChooserResult = true;
	    }

		// lifecycle callback: the fragment is no longer active
		@Override
	    public void onStop() {
	        super.onStop();
	        awaitingChooserResult = false;
	    }

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
	
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
			
		}
}
