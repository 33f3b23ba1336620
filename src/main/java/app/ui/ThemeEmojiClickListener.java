/*
 * On click, slides the emoji detail activity out and finishes it. Any exception it throws is
 * printed and swallowed rather than passed up through the click handler.
 */
package app.ui;

import ai.keyboard.ime.ui.ThemeDetailActivityEmoji;

import android.view.View;

public final class ThemeEmojiClickListener implements View.OnClickListener {

    public final ThemeDetailActivityEmoji activity;

    public ThemeEmojiClickListener(ThemeDetailActivityEmoji activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try { activity.slideOutAndFinish(); } catch(Exception ex) { ex.printStackTrace(); }
    }
}
