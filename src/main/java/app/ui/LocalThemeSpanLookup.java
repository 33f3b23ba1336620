/*
 * Span lookup for the local theme grid: items of adapter view type 0 take two spans and every
 * other item takes one. The adapter is read from the fragment on each call.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class LocalThemeSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final LocalThemeFragment fragment;

    public LocalThemeSpanLookup(LocalThemeFragment localThemeFragment) {
        this.fragment = localThemeFragment;
    }

    @Override
    public final int getSpanSize(int position) {
        return this.fragment.adapter.getItemViewType(position) == 0 ? 2 : 1;
    }
}
