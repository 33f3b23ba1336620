/*
 * Click listener that closes the theme list activity it holds by finishing it on any click.
 */
package app.ui;

import ai.keyboard.ime.ui.ThemeMoreActivity;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ThemeMoreActivity activity;

    public CloseClickListener(ThemeMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
