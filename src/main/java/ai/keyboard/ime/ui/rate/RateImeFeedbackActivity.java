/*
 * Shows the low-rating feedback dialog. The close button calls AppSettings.resetRateDialogLater
 * and the OK button calls AppSettings.markHasRated; each then finishes the activity.
 */
package ai.keyboard.ime.ui.rate;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppSettings;

public class RateImeFeedbackActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Together with the empty onBackPressed, this leaves the two buttons as the only way to
		// close the dialog.
		setFinishOnTouchOutside(false);
		setContentView(R.layout.rate_dialog_feedback);
		
		checkbox1 = (CheckBox) this.findViewById(R.id.rate_dialog_feedback_checkbox1);
		checkbox2 = (CheckBox) this.findViewById(R.id.rate_dialog_feedback_checkbox2);
		checkbox3 = (CheckBox) this.findViewById(R.id.rate_dialog_feedback_checkbox3);
		feedbackEditText = (EditText) this.findViewById(R.id.rate_dialog_feedback_edittext);
		closeButton = (TextView) this.findViewById(R.id.rate_dialog_close);
		okButton = (TextView) this.findViewById(R.id.rate_dialog_ok);
		
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing defers the prompt instead of recording a rating, unlike the OK button
				// below.
				AppSettings.resetRateDialogLater();
				RateImeFeedbackActivity.this.finish();				
			}
		});
		
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Marks the user as rated before finishing, so this path ends the rating prompt
				// the same way No thanks does in the star dialogs.
				AppSettings.markHasRated();
				RateImeFeedbackActivity.this.finish();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// back press is ignored
	}
	
	public EditText feedbackEditText;
	
	public TextView closeButton;
	public TextView okButton;
	
	public CheckBox checkbox1;
	public CheckBox checkbox2;
	public CheckBox checkbox3;
	
}
