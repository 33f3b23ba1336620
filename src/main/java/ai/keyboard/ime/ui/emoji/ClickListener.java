/*
 * Deletes one character backward through KeyboardEditorView's shared static callback on each
 * click, and does nothing while no callback is set.
 */
package ai.keyboard.ime.ui.emoji;

import android.view.View;

import com.android.inputmethod.latin.InputView.EmojiEditorListener;

public final class ClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        if (KeyboardEditorView.callback != null) {
            ((EmojiEditorListener) KeyboardEditorView.callback).deleteBackward();
        }
    }
}
