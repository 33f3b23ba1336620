/*
 * Gives the item at position 4 two spans and every other position one span.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SubscribeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public SubscribeSpanSizeLookup() {
    }

    @Override
    public final int getSpanSize(int position) {
        return position == 4 ? 2 : 1;
    }
}
