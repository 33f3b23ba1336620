package app.composing;

import com.android.inputmethod.latin.SuggestionsInfo;
import com.android.inputmethod.latin.utils.StringUtils;

/**
 * An event that represents a user's input to the keyboard.
 *
 * This class is intended to be immutable, so that input events may be safely re-used.
 */
public final class InputEvent {
    // Event types
    public static final int CODEPOINT = 1;
    /**
     * Flags are single bits so they combine with |. DEAD_KEY is 1, createCodePointEvent uses 2,
     * and NO_SIDE_EFFECTS is 4.
     */
    public static final int SUGGESTION_PICKED = 5;
    public static final int CHAR_SEQUENCE = 6;
    // Flags
    public static final int DEAD_KEY = 1;
    public static final int NO_SIDE_EFFECTS = 4;

    // The nature of the input.
    public final int type;
    // The text of this input, if any.
    public final CharSequence text;
    // The code point of the key that was pressed, if applicable.
    public final int codePoint;
    // The keyCode of the key that was pressed.
    public final int keyCode;
    // The suggestion that this input resolves to if the type is SUGGESTION_PICKED
    public final SuggestionsInfo.SuggestedWordInfo suggestion;
    // The X, Y coordinates of the input.
    public final int xPos;
    public final int yPos;
    // Flags affecting input processing.
    public final int flags;
    // An event linked to this one, if any.
    public final InputEvent next;

    /**
     * Only SUGGESTION_PICKED events carry a suggestion, and they always do.
     */
    public InputEvent(final int type, final CharSequence text, final int codePoint, final int keyCode,
            final int xPos, final int yPos, final SuggestionsInfo.SuggestedWordInfo suggestion, final int flags,
            final InputEvent next) {
        this.type = type;
        this.text = text;
        this.codePoint = codePoint;
        this.keyCode = keyCode;
        this.xPos = xPos;
        this.yPos = yPos;
        this.suggestion = suggestion;
        this.flags = flags;
        this.next = next;
        // The check runs after the fields are set, but a throw still discards the object.
        if (SUGGESTION_PICKED == type) {
            if (null == suggestion) {
                throw new RuntimeException("Wrong event: SUGGESTION_PICKED event "
                        + "must have a non-null SuggestedWordInfo");
            }
        } else {
            if (null != suggestion) {
                throw new RuntimeException("Wrong event: only SUGGESTION_PICKED events "
                        + "may have a non-null SuggestedWordInfo");
            }
        }
    }

    /**
     * Copies every field, shares next, and adds NO_SIDE_EFFECTS, so the copy outputs "" from
     * getOutputText.
     */
    public static InputEvent copyWithFlag(final InputEvent source) {
        return new InputEvent(source.type, source.text, source.codePoint, source.keyCode,
                source.xPos, source.yPos, source.suggestion, source.flags | NO_SIDE_EFFECTS, source.next);
    }

    public static InputEvent createCodePointEvent(final int codePoint, final int keyCode,
            final int x, final int y, final boolean extraFlag) {
        // extraFlag sets bit 2. There is no text, suggestion or next event.
        return new InputEvent(CODEPOINT, null, codePoint, keyCode, x, y,
                null, extraFlag ? 2 : 0, null);
    }

    /**
     * Returns the text this event outputs, or an empty string if it has none.
     */
    public final CharSequence getOutputText() {
        // Tested before the type, so even a text-carrying event outputs "" once this flag is set.
        if (0 != (flags & NO_SIDE_EFFECTS)) {
            return "";
        }
        switch (type) {
        // Types 0, 2 and 3 output nothing. Types 4, 5 and 6 return text as stored, which may be
        // null. Any other type throws.
        case 0:
        case 2:
        case 3:
            return "";
        case CODEPOINT:
            return StringUtils.newSingleCodePointString(codePoint);
        case 4:
        case SUGGESTION_PICKED:
        case CHAR_SEQUENCE:
            return text;
        }
        throw new RuntimeException("Unknown event type: " + type);
    }
}
