/*
 * When the static art emoji listener is set, a click switches its input view to panel 1; with no
 * listener the click does nothing.
 */
package ai.keyboard.ime.ui.emoji;

import android.view.View;

import com.android.inputmethod.latin.InputView.ArtEmojiListener;

public final class ArtNextClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ArtEmojiView.ArtEventListener artEventListener = ArtEmojiView.eventListener;
        if (artEventListener != null) {
            ((ArtEmojiListener) artEventListener).inputView.switchPanel(1);
        }
    }
}
