package app.ui;

import ai.keyboard.ime.ui.KbSubscribeActivity;

/**
 * Sets the weekly price label when run. Posting it keeps the view update on the thread that owns
 * the view.
 */
public final class SetSecondTextRunnable implements Runnable {
    public final KbSubscribeActivity activity;

    public final String text;

    public SetSecondTextRunnable(KbSubscribeActivity activity, String str) {
        this.activity = activity;
        this.text = str;
    }

    @Override
    public final void run() {
        KbSubscribeActivity activity2 = this.activity;
        String str = this.text;
        activity2.weeklyPriceView.setText(str);
    }
}
