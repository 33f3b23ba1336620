/*
 * Sets how many grid spans each theme list item takes. Items of view type 4 take one span and all
 * others take two.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.theme.list.ThemeListAdapter;

public final class EmojiSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ThemeFragment owner;

    public EmojiSpanSizeLookup(ThemeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(final int position) {
        final ThemeListAdapter adapter = owner.adapter;

        // Before the fragment has an adapter, every position gets one span.
        if (adapter != null &&
            adapter.getItemViewType(position) != 4)
            return 2;
        else
            return 1;
    }
}
