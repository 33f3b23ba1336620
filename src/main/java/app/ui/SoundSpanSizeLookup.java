/*
 * Span lookup for the sound grid. It ignores the position, so row layout depends only on the
 * grid's span count.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SoundSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SoundPickerFragment fragment;

    public SoundSpanSizeLookup(SoundPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(final int position) {
        // every sound takes a single column
        return 1;
    }
}
