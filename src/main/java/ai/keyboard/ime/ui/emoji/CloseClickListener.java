/*
 * Handles a tap on the delete button by sending one onDelete to the shared listener, if one is
 * set.
 */
package ai.keyboard.ime.ui.emoji;

import android.view.View;

import com.android.inputmethod.latin.InputView;

public final class CloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (ArtEmojiView.getEventListener() != null) {
            ((InputView.ArtEmojiListener) ArtEmojiView.getEventListener()).onDelete();
        }
    }
}
