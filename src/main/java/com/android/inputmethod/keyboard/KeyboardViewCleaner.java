package com.android.inputmethod.keyboard;

import com.android.inputmethod.latin.LatinIME;

/**
 * Drops the keyboard's views after a theme, font or emoji pack change, so that they are built anew
 * with it.
 */
public final class KeyboardViewCleaner {

    public static void clean() {
        LatinIME latinIME = KeyboardHolder.getInstance().getLatinIME();
        if (latinIME != null) {
            latinIME.rebuildInputView();
        }
    }
}
