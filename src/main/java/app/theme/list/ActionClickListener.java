/*
 * Handles a tap on a tag under an AI answer by sending the tag's type to the running keyboard
 * service.
 */
package app.theme.list;

import android.view.View;

import app.model.TagBean;

import com.android.inputmethod.keyboard.KeyboardHolder;
import com.android.inputmethod.latin.LatinIME;

/**
 * The tags under an AI answer: 1 puts the answer into the editor, 2 copies it, 3 asks again.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PromptAdapter adapter;
    public final Object item;

    public ActionClickListener(PromptAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LatinIME latinIME = KeyboardHolder.getInstance().getLatinIME();
        // When no keyboard service is running, the tap does nothing.
        if (latinIME == null) {
            return;
        }
        // item must be a TagBean or the cast throws; a type other than 1, 2 or 3 does nothing.
        switch (((TagBean) item).type) {
            case 1:
                latinIME.confirmAnswer();
                break;
            case 2:
                latinIME.copyAnswer();
                break;
            case 3:
                latinIME.onAiAction(1, null, null);
                break;
            default:
                break;
        }
    }
}
