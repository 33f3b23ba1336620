/*
 * A single process-wide slot for the running LatinIME: the service puts itself here in onCreate
 * and clears it in onDestroy, so a null value means no keyboard is running.
 */
package com.android.inputmethod.keyboard;

import com.android.inputmethod.latin.LatinIME;

/**
 * The running keyboard service and its key view, for views outside the service.
 */
public final class KeyboardHolder {
    private static final KeyboardHolder instance = new KeyboardHolder();

    LatinIME latinIME;

    public static KeyboardHolder getInstance() {
        return instance;
    }

    public static void set(LatinIME latinIME) {
        instance.latinIME = latinIME;
    }

    public LatinIME getLatinIME() {
        return latinIME;
    }

    public MainKeyboardView getMainKeyboardView() {
        // Null also before the service has built its input view.
        return latinIME == null || latinIME.getInputView() == null ? null : latinIME.getInputView().keyboardView;
    }
}
