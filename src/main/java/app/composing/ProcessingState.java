package app.composing;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.settings.SettingsValues;

/**
 * Holds the state of an input event being processed.
 */
public final class ProcessingState {
    public final SettingsValues settings;
    public final InputEvent event;
    public final long timestamp;
    public final int startPosition;
    public final int endPosition;

    public int maxCount = 0;

    // set by markDirty()
    public boolean dirty = false;
    public boolean committed = false;
    public boolean reverted = false;

    public ProcessingState(
            final SettingsValues settings,
            final InputEvent event,
            final long timestamp,
            final int startPosition,
            final int endPosition) {
        this.settings = settings;
        this.event = event;
        this.timestamp = timestamp;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public final void updateMaxCount(final int count) {
        // Only grows from 0, so negative counts leave it at 0.
        maxCount = Math.max(maxCount, count);
    }

    public final void markDirty() {
        // Has no effect while LatinIME.suppressDirty is set. Nothing here clears dirty again.
        if (!LatinIME.suppressDirty) dirty = true;
    }
}
