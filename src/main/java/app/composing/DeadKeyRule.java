/*
 * Composes dead keys: a flagged dead key is held in a one-code-point buffer, and the next event is
 * combined with it through the platform's dead-char table. The buffer keeps its content between
 * apply calls until the next event consumes it or reset clears it.
 */
package app.composing;

import android.text.TextUtils;
import android.view.KeyCharacterMap;

public final class DeadKeyRule implements ComposingRule {
    public final StringBuilder mBuffer;
    public DeadKeyRule() {
        mBuffer = new StringBuilder();
    }
    @Override
    public final StringBuilder getBuffer() {
        return mBuffer;
    }
    @Override
    public final InputEvent apply(InputEvent inputEvent) {
        // return if text is empty
        InputEvent expectedEvent = inputEvent;
        if (TextUtils.isEmpty(mBuffer)) {
            // A dead key is stored, and a copy with side effects suppressed is returned so that
            // nothing is output yet; any other event passes through unchanged.
            if (0 != (inputEvent.flags & InputEvent.DEAD_KEY)) {
                mBuffer.appendCodePoint(inputEvent.codePoint);
                expectedEvent = InputEvent.copyWithFlag(inputEvent);
            }
            return expectedEvent;
        }

        // combine the pending dead key with this code point
        int deadKey = mBuffer.codePointAt(0);
        // The buffer is cleared before combining, so the pending dead key is consumed whether or
        // not a composed character exists.
        mBuffer.setLength(0);
        do {
            int composedKey = KeyCharacterMap.getDeadChar(deadKey, inputEvent.codePoint);        
            // A zero result means the pair has no composed character.
            if (0 == composedKey) {
            	// insert the un composed dead key; a following space is dropped
            	expectedEvent = new InputEvent(InputEvent.CODEPOINT, null, deadKey,
                        inputEvent.keyCode, -4, -4,
                        null, 0,
                        (32 != inputEvent.codePoint) ? inputEvent : null);
                break;
            }
            // The composed character replaces both keys and chains no further event.
            expectedEvent = new InputEvent(InputEvent.CODEPOINT, null, composedKey,
                    inputEvent.keyCode, -4, -4,
                    null, 0, null);

        } while (false);
        return expectedEvent;        
    }
    @Override
    public final void reset() {
        mBuffer.setLength(0);
    }
}
