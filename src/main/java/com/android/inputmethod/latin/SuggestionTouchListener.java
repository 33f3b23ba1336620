package com.android.inputmethod.latin;

import android.view.MotionEvent;
import android.view.View;

/**
 * The candidates bar's touch handling while the full list of suggestions replaces the keys:
 * touches go to its back button.
 */
public final class SuggestionTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
