package com.android.inputmethod.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The letter keys: the platform's keyboard view, with a key preview that the number row shows.
 */
public final class MainKeyboardView extends KeyboardView {
    private PopupWindow preview;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the long-press panel of a key is open. */
    public boolean isShowingMoreKeysPanel() {
        return false;
    }

    /** Shows text enlarged above the given area (relative to this view's parent row). */
    public void showPreview(String text, int x, int y, int width, int height) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(24);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(0xFFFFFFFF);
        label.setTextColor(0xFF212121);
        hidePreview();
        preview = new PopupWindow(label, width, height * 2);
        if (getWindowToken() != null) {
            preview.showAtLocation(this, Gravity.NO_GRAVITY, x, y - height * 2);
        }
    }

    public void hidePreview() {
        if (preview != null) {
            preview.dismiss();
            preview = null;
        }
    }
}
