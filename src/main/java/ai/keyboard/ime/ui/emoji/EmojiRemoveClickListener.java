/*
 * Long-press handler that deletes the clipboard history entry at the position fixed when it was
 * created, then refreshes the editor's clipboard list; it always consumes the long click.
 */
package ai.keyboard.ime.ui.emoji;

import android.view.View;

public final class EmojiRemoveClickListener implements View.OnLongClickListener {
    public final KeyboardEditorView.ClipboardAdapter owner;
    public final int position;

    public EmojiRemoveClickListener(KeyboardEditorView.ClipboardAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The bounds check skips removal when the list has shrunk below this position, so no
        // out-of-range remove is attempted.
        if (position < owner.editorView.clipboardHistory.size()) {
            owner.editorView.clipboardHistory.remove(position);
            owner.editorView.clipboardAdapter.notifyDataSetChanged();
        }
        return true;
    }
}
