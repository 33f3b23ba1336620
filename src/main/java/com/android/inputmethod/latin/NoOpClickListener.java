/*
 * Empty click handler; setting it makes a view clickable, so taps stop there.
 */
package com.android.inputmethod.latin;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(final View v) {
        // no-op
    }
}
