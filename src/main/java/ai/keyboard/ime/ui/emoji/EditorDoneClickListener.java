/*
 * On a click, when the editor callback is set, switches the input view back to panel 1 and resets
 * the editor toolbar: edit mode and select-all are hidden and the selection is cleared.
 */
package ai.keyboard.ime.ui.emoji;

import android.view.View;

import com.android.inputmethod.latin.InputView.EmojiEditorListener;

public final class EditorDoneClickListener implements View.OnClickListener {
    public final KeyboardEditorView editorView;

    public EditorDoneClickListener(KeyboardEditorView editToolbar) {
        this.editorView = editToolbar;
    }

    @Override
    public final void onClick(View view) {
        KeyboardEditorView.ActionCallback actionCallback = KeyboardEditorView.callback;
        // With no callback the click is ignored and the toolbar keeps its state.
        if (actionCallback != null) {
            ((EmojiEditorListener) actionCallback).inputView.switchPanel(1);
            this.editorView.setEditModeVisible(false);
            this.editorView.setSelectAllVisible(false);
            this.editorView.resetSelection();
        }
    }
}
