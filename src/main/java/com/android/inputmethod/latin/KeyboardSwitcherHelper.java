package com.android.inputmethod.latin;

/**
 * Brings the letter keys back to their first page, unshifted, after a panel has typed.
 */
public final class KeyboardSwitcherHelper {
    public static final KeyboardSwitcherHelper instance = new KeyboardSwitcherHelper();

    private LatinIME.KeyboardState state;

    public void update(LatinIME.KeyboardState state) {
        this.state = state;
    }

    public void setPage(int page) {
        if (state != null) {
            state.setPage(page);
        }
    }
}
