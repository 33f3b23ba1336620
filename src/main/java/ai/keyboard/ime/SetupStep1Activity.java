/*
 * Hosts a single dialog asking the user to enable the keyboard, with its title and body built from
 * string resources formatted with the app name. Dismissing the dialog, by its enable text or by a
 * touch outside, finishes the activity. onDestroy then dismisses any dialog still showing and
 * shows the enable message as a long toast.
 */
package ai.keyboard.ime;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class SetupStep1Activity extends Activity {

	/**
	 * Formatted title text, kept as a field because onDestroy reuses it for the toast.
	 */
	public String enableMessage;
	public String setupMessage;
	public String appName;
	public Dialog dialog;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appName = this.getResources().getString(R.string.english_ime_name);

		// Create custom dialog object
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogLayout = inflater.inflate(
				R.layout.ai_wizard_enable_keyboard_1, null);

		TextView wizardTitle = (TextView) dialogLayout
				.findViewById(R.id.foto_wizard_title);
		TextView wizardBody = (TextView) dialogLayout
				.findViewById(R.id.setup_wizard_dialog);
		enableMessage = this.getResources().getString(R.string.enable_keyboard);

		// Both resource strings are format patterns that take the app name as their argument.
		enableMessage = String.format(enableMessage, appName);
		setupMessage = this.getResources().getString(
				R.string.setup_wizard_dialog);

		setupMessage = String.format(setupMessage, appName);
		wizardTitle.setText(enableMessage);
		wizardBody.setText(setupMessage);

		dialog = new Dialog(this, R.style.customDialog);
		dialog.setContentView(dialogLayout);
		// A touch outside dismisses the dialog, and the dismiss listener below then finishes the
		// activity.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});

		// Set event listeners
		TextView enableText = (TextView) dialogLayout
				.findViewById(R.id.foto_wizard_enable_bt);
		enableText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// This check matters when the activity is destroyed while the dialog is still up, for
		// example on a configuration change. Dismissing here keeps the dialog window from
		// outliving the activity.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		// The toast is shown on every destroy, including after the user taps the enable text.
		Toast.makeText(this, enableMessage, Toast.LENGTH_LONG).show();
	}

}
