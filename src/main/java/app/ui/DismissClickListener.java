/*
 * Click listener that closes the prompt dialog, when there is one and it is showing, and then
 * finishes the prompt activity.
 */
package app.ui;

import ai.keyboard.ime.ui.KbNoTimesPromptActivity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final KbNoTimesPromptActivity activity;
    public final AlertDialog dialog;

    public DismissClickListener(KbNoTimesPromptActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog may be null or already gone, so dismiss is called only while it is still on
        // screen, before the activity finishes.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.activity.finish();
    }
}
