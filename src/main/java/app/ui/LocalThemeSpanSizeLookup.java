/*
 * Gives items of view type 0 in the fragment's current adapter two spans and all others one, the
 * same result as LocalThemeSpanLookup.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class LocalThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LocalThemeFragment fragment;

    public LocalThemeSpanSizeLookup(LocalThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        int lookup = 1;
        if (this.fragment.adapter.getItemViewType(position) == 0) {
            lookup = 2;
        }
        return lookup;
    }
}
