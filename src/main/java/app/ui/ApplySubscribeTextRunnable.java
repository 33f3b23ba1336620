/*
 * Writes the subscribe activity's yearlyPrice into its yearly price view, reading the field when
 * run rather than when built.
 */
package app.ui;

import ai.keyboard.ime.ui.KbSubscribeActivity;

public final class ApplySubscribeTextRunnable implements Runnable {
    public final KbSubscribeActivity activity;

    public ApplySubscribeTextRunnable(KbSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.yearlyPriceView.setText(activity.yearlyPrice);
    }
}
