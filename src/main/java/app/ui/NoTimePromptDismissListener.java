/*
 * Click handler for the no-times prompt: it closes the dialog if it is still showing, logs a click
 * event, opens the subscribe screen with source "no_time_prompt" and finishes the prompt activity.
 */
package app.ui;

import ai.keyboard.ime.ui.KbNoTimesPromptActivity;
import ai.keyboard.ime.ui.KbSubscribeActivity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import analytics.Analytics2;

public final class NoTimePromptDismissListener implements View.OnClickListener {
    public final KbNoTimesPromptActivity activity;
    public final AlertDialog dialog;

    public NoTimePromptDismissListener(KbNoTimesPromptActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        Analytics2.logEvent("event_no_time_prompt_click", null);
        // The subscribe screen is launched from the prompt activity before that activity finishes.
        KbSubscribeActivity.launch(this.activity, "no_time_prompt");
        this.activity.finish();
    }
}
