/*
 * Shows a dialog that prompts the user to set up the keyboard. When its button is tapped, it opens
 * the input method settings if the keyboard is not enabled, or the input method picker if it is
 * enabled but not the default. The activity only hosts the dialog: dismissing the dialog finishes
 * the activity, and a back press or destroy dismisses the dialog if it is still showing. onCreate
 * loads the preferences and input method manager, which are then passed to each setup helper call.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import support.ImeStatusChecker;
import app.util.KeyboardSetupHelper;

public class KeyboardPipInfoWindowActivity extends Activity implements View.OnClickListener {
	
	public boolean keyboardEnabled = false;
	public boolean keyboardSelected = false;
	public SharedPreferences prefs = null;
	public InputMethodManager inputMethodManager = null;
	public Dialog pipDialog;
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Dismissing here also fires the dialog's dismiss listener, which calls finish on the
		// activity.
		try {
			if (pipDialog != null && pipDialog.isShowing()) {
				pipDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		// These flags are only ever set to true, so they keep their value across later clicks.
		// When the keyboard is both enabled and the default, neither branch acts and the dialog
		// stays open.
		if (ImeStatusChecker.isImeEnabled(this, inputMethodManager))
			keyboardEnabled = true;
		if (ImeStatusChecker.isImeDefault(this, inputMethodManager))
			keyboardSelected = true;
		
		if (keyboardEnabled) {
			if (!keyboardSelected) {
				KeyboardSetupHelper.showInputMethodPicker(this, prefs, inputMethodManager);
				finish();
			}
		} else {
			KeyboardSetupHelper.openInputMethodSettings(this, prefs);
			finish();
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("ai.keyboard.ime.pref", Context.MODE_PRIVATE);
		inputMethodManager = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.ai_prompt_active_layout, null);
		Button getItButton = (Button)dialogView.findViewById(R.id.foto_keyboard_pip_get_it_now);
		getItButton.setOnClickListener(this);
		
		pipDialog = new Dialog(this, R.style.customDialog);
		pipDialog.setContentView(dialogView);
		// An outside touch dismisses the dialog, and through the listener below that also finishes
		// the activity.
		pipDialog.setCanceledOnTouchOutside(true);
		pipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		pipDialog.show();
	}
	
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		
		try {
			if (pipDialog != null && pipDialog.isShowing()) {
				pipDialog.dismiss();
			}
		} catch (Exception e) {
			
		}
	}

	
	@Override
	public final void onStart() {
		super.onStart();
		
	}

	@Override
	public final void onStop() {
		super.onStop();
	}
}
