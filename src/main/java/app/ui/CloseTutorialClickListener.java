/*
 * Click listener that closes the tutorial activity it holds by finishing it on any click of its
 * view.
 */
package app.ui;

import ai.keyboard.ime.ui.KbturialActivity;

import android.view.View;

public final class CloseTutorialClickListener implements View.OnClickListener {
    public final KbturialActivity activity;

    public CloseTutorialClickListener(KbturialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
