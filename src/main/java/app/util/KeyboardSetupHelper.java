package app.util;

import ai.keyboard.ime.SetupStep1Activity;
import ai.keyboard.inputmethod.chatbot.gpt.R;
import app.ui.handlers.PreferenceHelper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public final class KeyboardSetupHelper {
	
	/**
	 * Opens the system input method settings, then shows the first setup step.
	 * 
	 * @param context
	 * @param prefs
	 */
	public static void openInputMethodSettings(final Context context, final SharedPreferences prefs) {
		// The step flag is written only once; later calls leave it unchanged.
		if (!prefs.getBoolean("hasSetKeyboardStep01", false)) {
			PreferenceHelper.putPreference(prefs, "hasSetKeyboardStep01", true);
		}
		Intent intent = new Intent();
        intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A device without an input method settings screen only logs the failure; the setup step
        // below still opens.
        try {
        	context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
		// Opens the first setup step 300 ms after the settings screen. The Handler binds to the
		// calling thread's looper, so this must run on a looper thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					context.startActivity(new Intent(context, SetupStep1Activity.class));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 300L);
		/** marks the first setup as done */
		prefs.edit().putBoolean("first_setup_is_over", true).apply();
	}
	
	/**
	 * Shows the input method picker and a hint to switch to the keyboard.
	 * 
	 * @param context
	 * @param prefs
	 * @param imm
	 */
	public static void showInputMethodPicker(final Context context, final SharedPreferences prefs, 
			final InputMethodManager imm) {
		if (!prefs.getBoolean("hasSetKeyboardStep02", false)) {
			PreferenceHelper.putPreference(prefs, "hasSetKeyboardStep02", true);
		}
		imm.showInputMethodPicker();
		// The string resource is a format string that takes the keyboard name as its argument.
		final String text = String.format(context.getResources().getString(R.string.switch_to_Keyboard),
				context.getResources().getString(R.string.english_ime_name));
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

}
