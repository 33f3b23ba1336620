package layout;

import ai.keyboard.ime.ui.emoji.KeyboardEditorView;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * In the editor's clipboard history, a section header spans the whole row; each entry takes one
 * column.
 */
public final class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final KeyboardEditorView.ClipboardAdapter adapter;
    public final GridLayoutManager layoutManager;

    public SectionSpanSizeLookup(KeyboardEditorView.ClipboardAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.headerFlags == null) {
            adapter.rebuildItems();
        }
        return adapter.headerFlags[position] ? layoutManager.getSpanCount() : 1;
    }
}
