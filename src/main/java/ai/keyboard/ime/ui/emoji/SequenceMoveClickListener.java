package ai.keyboard.ime.ui.emoji;

import android.text.TextUtils;
import android.view.View;

import com.android.inputmethod.latin.InputView.EmojiEditorListener;

import java.util.LinkedList;

/**
 * Moves the tapped clipboard entry to the front of the history, refreshes the list, types the
 * entry, and returns to page 1. Nothing happens without the static callback.
 */
public final class SequenceMoveClickListener implements View.OnClickListener {
    public final KeyboardEditorView.ClipboardAdapter adapter;
    public final int position;

    public SequenceMoveClickListener(KeyboardEditorView.ClipboardAdapter clipboardAdapter, int i) {
        this.adapter = clipboardAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (KeyboardEditorView.callback != null) {
            LinkedList<CharSequence> linkedList = this.adapter.editorView.clipboardHistory;
            int i = this.position;
            // position must be a valid index. The entry is read before the removal shifts later
            // entries. Example: [a, b, c] with position 2 becomes [c, a, b].
            CharSequence item = this.adapter.editorView.clipboardHistory.get(this.position);
            linkedList.remove(i);
            this.adapter.editorView.clipboardHistory.addFirst(item);
            KeyboardEditorView.ClipboardAdapter clipboardAdapter = this.adapter;
            // Setting the adapter again rebinds every row, so rows and their captured positions
            // follow the new order.
            clipboardAdapter.editorView.clipboardList.setAdapter(clipboardAdapter.editorView.clipboardAdapter);
            KeyboardEditorView.ActionCallback actionCallback = KeyboardEditorView.callback;
            // The tapped entry has just been moved to the front
            LinkedList<CharSequence> linkedList2 = this.adapter.editorView.clipboardHistory;
            EmojiEditorListener sequenceSender = (EmojiEditorListener) actionCallback;
            // An empty entry is still moved to the front but is not typed.
            if (!TextUtils.isEmpty(linkedList2.get(0))) {
                sequenceSender.inputView.adFaceListener.onText(linkedList2.get(0).toString());
            }
            ((EmojiEditorListener) KeyboardEditorView.callback).inputView.switchPanel(1);
        }
    }
}
