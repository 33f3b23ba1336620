/*
 * Puts the text passed at construction into the subscribe activity's weekly price view when run.
 */
package app.ui;

import ai.keyboard.ime.ui.KbSubscribeActivity;

public final class SetSecondTextRunnable implements Runnable {
    public final KbSubscribeActivity activity;

    public final String text;

    public SetSecondTextRunnable(KbSubscribeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        activity.weeklyPriceView.setText(text);
    }
}
