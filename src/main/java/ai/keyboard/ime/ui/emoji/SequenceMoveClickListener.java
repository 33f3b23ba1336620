/*
 * Handles a tap on a clipboard history entry. The entry moves to the front of the history, the
 * list is rebound to show the new order, the text is typed through the input view, and the input
 * view switches to panel 1. With no editor callback the tap does nothing.
 */
package ai.keyboard.ime.ui.emoji;

import android.text.TextUtils;
import android.view.View;

import com.android.inputmethod.latin.InputView.EmojiEditorListener;

import java.util.LinkedList;

public final class SequenceMoveClickListener implements View.OnClickListener {
    public final KeyboardEditorView.ClipboardAdapter adapter;
    public final int position;

    public SequenceMoveClickListener(KeyboardEditorView.ClipboardAdapter clipboardAdapter, int position) {
        this.adapter = clipboardAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (KeyboardEditorView.callback != null) {
            LinkedList<CharSequence> history = this.adapter.editorView.clipboardHistory;
            // position must be below the history size. E.g. history [a, b, c] with position 2
            // becomes [c, a, b].
            CharSequence item = history.get(this.position);
            history.remove(this.position);
            history.addFirst(item);
            this.adapter.editorView.clipboardList.setAdapter(this.adapter.editorView.clipboardAdapter);
            EmojiEditorListener sequenceSender = (EmojiEditorListener) KeyboardEditorView.callback;
            // The tapped entry has just been moved to the front. An empty entry is still moved to
            // the front but is not typed.
            if (!TextUtils.isEmpty(history.get(0))) {
                sequenceSender.inputView.adFaceListener.onText(history.get(0).toString());
            }
            ((EmojiEditorListener) KeyboardEditorView.callback).inputView.switchPanel(1);
        }
    }
}
