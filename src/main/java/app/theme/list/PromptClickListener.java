package app.theme.list;

import android.view.View;

import com.android.inputmethod.keyboard.KeyboardHolder;
import com.android.inputmethod.latin.LatinIME;

/**
 * A prompt of the keyboard's prompt row: asks the AI about the editor's text with it.
 */
public final class PromptClickListener implements View.OnClickListener {
    public final PromptAdapter adapter;
    public final Object item;

    public PromptClickListener(PromptAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LatinIME latinIME = KeyboardHolder.getInstance().getLatinIME();
        if (latinIME != null) {
            latinIME.onAiAction(1, item, null);
        }
    }
}
