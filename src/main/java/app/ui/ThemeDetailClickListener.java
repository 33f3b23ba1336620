/*
 * On click, runs the detail activity's exit animation and finishes it. Any exception thrown there
 * is printed and swallowed, so the click itself never throws.
 */
package app.ui;

import ai.keyboard.ime.ui.ThemeDetailActivity;

import android.view.View;

public final class ThemeDetailClickListener implements View.OnClickListener {

    public final ThemeDetailActivity activity;

    public ThemeDetailClickListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try { activity.animateOutAndFinish(); } catch(Exception ex) { ex.printStackTrace(); }
    }
}
