/*
 * Reorders Myanmar input so that a letter or medial typed after the vowel sign E (U+1031) is
 * placed in front of it in the pending text. Events are held in a pending list. apply classifies
 * each event as E vowel, letter, medial, delete or other. It then either rearranges the list and
 * returns a copy with side effects suppressed, or flushes the pending text as one CHAR_SEQUENCE
 * event. getBuffer exposes the pending text for display, and reset discards it.
 */
package app.composing;

import android.inputmethodservice.Keyboard;

import java.util.ArrayList;
import java.util.Arrays;

public final class MyanmarReorderRule implements ComposingRule {
    // MYANMAR VOWEL SIGN E
    public static final int MY_E_VOWEL = 0x1031; 

    // MYANMAR CONSONANT SIGNS (medials)
    public static int[] REORDER_CODE_POINTS = {
            0x103B,
            0x103C,
            0x103D,
            0x103E,
            0x105E,
            0x105F,
            0x1060,
            0x1082
    }; // sorted for Arrays.binarySearch()
    public MyanmarReorderRule() {
        mPending = new ArrayList<InputEvent>();
    }
    /**
     * copy all pending code to a buffer
     */
    @Override
    public final StringBuilder getBuffer() {
        // A new builder is made on each call, so editing it does not change the pending events.
        return buildPendingText();
    } 

    /**
     * Handle alphabet which can be reordered.
     */
    @Override
    public final InputEvent apply(InputEvent event) {
        // Each branch sets expectedEvent and breaks out of the do-while(false). Only the delete
        // branch can fall through to the final catch-all, and only when the pending list is empty.
        InputEvent expectedEvent = null;
        do {
            // E Vowel
            if (MY_E_VOWEL == event.codePoint) {
                InputEvent peekC = peekLast();

                if (null == peekC) {
                    // first letter. Reorder is not needed
                    mPending.add(event);
                    // The flag makes the returned event output empty text while the E waits in the
                    // pending list.
                    expectedEvent = InputEvent.copyWithFlag(event);
                    break;
                }
                // may be reordered
                if (isMyanmarLetter(peekC.codePoint) || 
                        (0 <= Arrays.binarySearch(REORDER_CODE_POINTS, peekC.codePoint))) { 
                    // Example: with pending [U+1000], an E flushes U+1000 as a CHAR_SEQUENCE, and
                    // pending becomes [ZWSP, E], so this E waits for the next letter instead of
                    // joining U+1000.
                    expectedEvent = flush(null);
                    // Add Zwsp to prevent reordering
                    mPending.add(InputEvent.createCodePointEvent(
                            0x200B, 0,
                            -1, -1, false));
                    mPending.add(event);
                } else {
                    // Do nothing for reorder. Just flush previous letters
                    expectedEvent = flush(event);
                }
                break;
            }

            // Reorder letter
            if (isMyanmarLetter(event.codePoint)) {
                InputEvent peekC = peekLast();
                if (null == peekC) {
                    mPending.add(event);
                    expectedEvent = InputEvent.copyWithFlag(event);
                    break;
                }
                // need to reorder the letter
                if (MY_E_VOWEL == peekC.codePoint) {
                    int size = mPending.size();                    
                    // A ZWSP before the E marks an E that followed a flushed letter. Both are
                    // replaced by this letter and the E, e.g. [ZWSP, E] plus U+1002 becomes
                    // [U+1002, E].
                    if ((size >= 2) && (0x200B == mPending.get(size - 2).codePoint)) {
                        // For reorder prevention
                        mPending.remove(size - 1); // e vowel
                        // Index size - 2 is the last element here, because the E was removed
                        // first.
                        mPending.remove(size - 2); // zwsp
                        mPending.add(event);
                        mPending.add(peekC);
                        expectedEvent = InputEvent.copyWithFlag(event);
                        break;
                    }
                    // Search the letter
                    int indexL = -1;
                    boolean found = false;
                    // The scan runs from just before the E toward the start, looking for an
                    // earlier letter.
                    for (indexL = size - 2; indexL >= 0; --indexL) {
                        if (isMyanmarLetter(mPending.get(indexL).codePoint)) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        // Example: pending [U+1000, E] plus U+1002 commits U+1000 followed by E as
                        // text and leaves [U+1002] pending.
                        expectedEvent = flush(event);
                        break;
                    }
                    // Reorder the latest letter
                    mPending.remove(size - 1); // e vowel
                    // Example: pending [E] plus U+1000 becomes [U+1000, E].
                    mPending.add(event);
                    mPending.add(peekC);
                    expectedEvent = InputEvent.copyWithFlag(event);
                } else {
                    // Nothing to reorder
                    expectedEvent = flush(event);
                }
                break;
            }

            // Try to Reorder
            if (0 <= Arrays.binarySearch(REORDER_CODE_POINTS, event.codePoint)) {
                InputEvent peekC = peekLast();
                if (null == peekC) {
                    // Nothing to reorder
                    mPending.add(event);
                    expectedEvent = InputEvent.copyWithFlag(event);
                    break;
                }
                // need to reorder the code point
                if (MY_E_VOWEL == peekC.codePoint) {
                    boolean found = false;
                    int size = mPending.size();
                    // A medial moves in front of the E only when a letter precedes the E, e.g.
                    // [U+1000, E] plus U+103B becomes [U+1000, U+103B, E].
                    for (int indexL = size - 2; indexL >= 0; --indexL) {
                        if (isMyanmarLetter(mPending.get(indexL).codePoint)) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        mPending.remove(size - 1); // e vowel
                        mPending.add(event);
                        mPending.add(peekC);
                        expectedEvent = InputEvent.copyWithFlag(event);
                    } else {
                        // Flush pending text; the medial starts the new pending text
                        expectedEvent = flush(event);
                    }
                } else {
                    // Nothing to reorder. Flush pending text
                    expectedEvent = flush(event);
                }
                break;
            }

            // Handle delete key
            if (Keyboard.KEYCODE_DELETE == event.keyCode) {
                InputEvent peekC = peekLast();
                int size = mPending.size();
                if (null != peekC) {
                    // Case 1: E vowel
                    if (MY_E_VOWEL == peekC.codePoint) {
                        if (size <= 1) {
                            mPending.clear();
                        } else {
                            // Deletion removes the letter or medial in front of the E rather than
                            // the E, e.g. [U+1000, E] becomes [E]. A ZWSP is removed together with
                            // its E, and otherwise the E itself goes.
                            int p = mPending.get(size - 2).codePoint; 
                            if (0x200B == p) {
                                // For reorder prevention
                                mPending.remove(size - 1); // e vowel
                                mPending.remove(size - 2); // zwsp
                            } else if (isMyanmarLetter(p) ||
                                    (0 <= Arrays.binarySearch(REORDER_CODE_POINTS, p))) {
                                mPending.remove(size - 2);
                            } else {
                                mPending.remove(size - 1);
                            }
                        }
                        // Deletion happens inside the pending text, so the returned copy outputs
                        // nothing.
                        expectedEvent = InputEvent.copyWithFlag(event);
                        break;
                    }
                    // Case 2: not E vowel
                    if (size > 0) {
                        mPending.remove(size - 1);
                        expectedEvent = InputEvent.copyWithFlag(event);
                        break;
                    }
                }
            }

            // anything else. Try to mask the event
            if (mPending.size() > 0) {
                // The event's code point is appended before flushing, so the committed text ends
                // with it; with nothing pending, the event passes through unchanged.
                mPending.add(event);
                expectedEvent = flush(null);
            } else {
                expectedEvent = event;
            }
        } while (false); 
        return expectedEvent;
    }
    /**
     * flush the enqueued codepoints
     */
    public final InputEvent flush(final InputEvent event) {
        StringBuilder sb = null;
        // The pending text is captured and cleared before the new event is added, so the event
        // starts the next pending run instead of joining the committed text.
        if (mPending.size() > 0) {            
            sb = buildPendingText(); 
            mPending.clear();
        }
        if (null != event) {
            mPending.add(event);
        }
        if (null != sb) {
            return new InputEvent(InputEvent.CHAR_SEQUENCE, sb, -1, 0,
                    -1, -1, null, 0, null);
        }
        // With nothing pending, the event is returned with side effects suppressed, so it outputs
        // nothing while it waits in the list.
        return InputEvent.copyWithFlag(event);
    }

    /**
     * Build the pending text
     */
    public final StringBuilder buildPendingText() {
        StringBuilder sb = new StringBuilder();
        for (InputEvent p: mPending) {
            // Each pending event contributes its single code point, including any inserted ZWSP.
            sb.appendCodePoint(p.codePoint);
        }
        return sb;        
    }
    /**
     * peek the last code point
     */
    public final InputEvent peekLast() {
        int size = mPending.size();
        if (size <= 0) {
            return null;
        }
        return mPending.get(size - 1);
    }
    
    ///////////////////////////////////
    // interface methods
    @Override
    public final void reset() {
        mPending.clear();
    }

    /**
     * Whether the code point is Myanmar letter
     */
    public static boolean isMyanmarLetter(int codePoint) {
        // The medials and the E vowel lie outside this range, which lets apply tell them apart
        // from letters.
        if (((codePoint >= 0x1000) && (codePoint <= 0x1020)) || 
                (0x103F == codePoint)) {
            return true;
        }
        return false;
    }

    // data members
    public final ArrayList<InputEvent> mPending;
}
