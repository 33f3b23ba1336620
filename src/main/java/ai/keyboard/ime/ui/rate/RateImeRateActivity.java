/*
 * Shows the dialog reached after a five-star rating. Rate calls markHasRated, opens the app's
 * store listing and finishes; cancel calls resetRateDialogLater and finishes.
 */
package ai.keyboard.ime.ui.rate;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.AppSettings;

public class RateImeRateActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Together with the empty onBackPressed, this means only the two buttons close this
		// dialog.
		setFinishOnTouchOutside(false);
		setContentView(R.layout.rate_dialog_rate);
		
		rateButton = (TextView) this.findViewById(R.id.rate_dialog_rate);
		cancelButton =(TextView) this.findViewById(R.id.rate_dialog_rate_cancel);
		
		rateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The rating is recorded before the store is launched, so it counts even if no
				// activity can open the link.
				AppSettings.markHasRated();
								
				getGooglePlay();
				
				RateImeRateActivity.this.finish();
			}
		});
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
								
				AppSettings.resetRateDialogLater();
				RateImeRateActivity.this.finish();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// back press is ignored
	}
	
	// Opens the store page in the Play Store app, falling back to any handler of the link
	private void getGooglePlay() {
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ai.keyboard.inputmethod.chatbot.gpt"));
			// NEW_TASK starts the store page in a separate task from this dialog.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// If the Play Store package is missing, startActivity throws, and the catch below
			// retries the same link without a package restriction.
			intent.setPackage("com.android.vending");
			startActivity(intent);
		}catch(Exception e){
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ai.keyboard.inputmethod.chatbot.gpt"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(intent);
			} catch (Exception e2) {
				// A failure on the second attempt is only printed, and the caller still finishes
				// the activity.
				e2.printStackTrace();
			}
		}
	}
	
	
	public TextView rateButton;
	public TextView cancelButton;
	
}
