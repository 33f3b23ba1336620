package com.android.inputmethod.latin;

import android.view.MotionEvent;
import android.view.View;

/**
 * The candidates bar's touch handling while the keys show: touches go to its buttons.
 */
public final class StripTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
