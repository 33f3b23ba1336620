/*
 * Commits a stored string through the keyboard holder's input method when run; CandidatesContainer
 * posts one when a number-row key is released.
 */
package ai.keyboard.ime.ui;

import com.android.inputmethod.keyboard.KeyboardHolder;
import com.android.inputmethod.latin.LatinIME;

public final class CandidateTextRunnable implements Runnable {
    public final KeyboardHolder keyboard;
    public final String text;

    public CandidateTextRunnable(KeyboardHolder keyboard, String text) {
        this.keyboard = keyboard;
        this.text = text;
    }

    @Override
    public final void run() {
        LatinIME latinIME = keyboard.getLatinIME();
        // Without an attached input method the text is dropped.
        if (latinIME != null) {
            latinIME.commitText(text);
        }
    }
}
