/*
 * When a clipboard row is tapped, commits that entry's text into the current input field through
 * the adapter's input method. If the adapter holds no input method, the tap is ignored.
 */
package app.prompt;

import android.view.View;

import data.ClipboardItem;

public final class ClipboardItemClickListener implements View.OnClickListener {
    public final ClipboardAdapter adapter;
    public final ClipboardItem item;

    public ClipboardItemClickListener(ClipboardAdapter adapter, ClipboardItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.inputMethod != null) {
            adapter.inputMethod.commitClipboardText(this.item.text);
        }
    }
}
