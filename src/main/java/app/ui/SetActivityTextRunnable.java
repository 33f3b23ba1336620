package app.ui;

import ai.keyboard.ime.ui.KbSubscribeActivity;

/**
 * Sets the monthly price label when run. Posting it keeps the view update on the thread that owns
 * the view.
 */
public final class SetActivityTextRunnable implements Runnable {
    public final KbSubscribeActivity activity;

    public final String text;

    public SetActivityTextRunnable(KbSubscribeActivity activity, String str) {
        this.activity = activity;
        this.text = str;
    }

    @Override
    public final void run() {
        KbSubscribeActivity activity2 = this.activity;
        String str = this.text;
        activity2.monthlyPriceView.setText(str);
    }
}
