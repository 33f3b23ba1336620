/*
 * Handles taps on the setup wizard's enable button and guide text, and picks the next action from
 * the wizard's cached keyboard state. If the keyboard is enabled but not the default, it opens the
 * system input method picker. If the keyboard is not enabled, it records a preference flag, opens
 * the system input method settings screen and starts the wizard's poll handler. Both branches set
 * the wizard's resumed flag, so the next window-focus change rereads the state.
 */
package ai.keyboard.ime;

import app.ui.handlers.PreferenceHelper;

import app.util.KeyboardSetupHelper;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import support.ImeStatusChecker;

public final class EnableKeyboardClickListener implements View.OnClickListener {

    public final SetupWizardActivity activity;

    public EnableKeyboardClickListener(final SetupWizardActivity parent) {
        activity = parent;
    }

    @Override
    public final void onClick(final View v) {
        // The same listener is also attached to the guide text, so a tap on any view other than
        // the enable button id does nothing.
        if (v.getId() != R.id.btn_enable_keyboard) {
            return;
        }

        // When the keyboard is both enabled and default, setup is complete and a tap does nothing.
        if (activity.enabledIme) {
            if (!activity.defaultIme) {
                activity.resumed = true;
                KeyboardSetupHelper.showInputMethodPicker(activity, activity.prefs,
                        activity.inputMethodManager);

            }
            return;
        }

        // Open input method settings
        activity.resumed = true;
        if (!activity.prefs.getBoolean("hasSetKeyboardStep01", false)) {
            PreferenceHelper.putPreference(activity.prefs, "hasSetKeyboardStep01", true);
        }

        final Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If this package's input method is found, its id goes in both as a plain extra and inside
        // a nested bundle under the settings fragment-argument keys. If it is not found, the
        // settings screen opens without them.
        InputMethodInfo inputMethodInfo = ImeStatusChecker.findInputMethodInfo(inputMethodManager, activity.getPackageName());
        if (inputMethodInfo != null) {
            Bundle args = new Bundle();
            args.putString(":settings:fragment_args_key", inputMethodInfo.getId());
            intent.putExtra(":settings:fragment_args_key", inputMethodInfo.getId());
            intent.putExtra(":settings:show_fragment_args", args);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

        final Handler handler = activity.pollHandler;
        // Message 0 is the only what value InputMethodPollHandler acts on. It reschedules itself
        // every 200 ms until the keyboard is enabled.
        handler.sendMessageDelayed(handler.obtainMessage(0), 200L);
    }

}
