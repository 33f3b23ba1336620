/*
 * On a click with the editor callback set, switches the input view to panel 1 and hides edit mode.
 */
package ai.keyboard.ime.ui.emoji;

import android.view.View;

import com.android.inputmethod.latin.InputView.EmojiEditorListener;

public final class EditorHideClickListener implements View.OnClickListener {
    public final KeyboardEditorView editorView;

    public EditorHideClickListener(KeyboardEditorView editToolbar) {
        this.editorView = editToolbar;
    }

    @Override
    public final void onClick(View view) {
        KeyboardEditorView.ActionCallback actionCallback = KeyboardEditorView.callback;
        if (actionCallback != null) {
            ((EmojiEditorListener) actionCallback).inputView.switchPanel(1);
            // Unlike the done button, select-all and the current selection are left as they are.
            this.editorView.setEditModeVisible(false);
        }
    }
}
