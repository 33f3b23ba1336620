/*
 * Carries one art string per row and, on a tap, passes it to the shared listener's
 * onArtEmojiClick; taps do nothing while no listener is registered.
 */
package ai.keyboard.ime.ui.emoji;

import android.view.View;

import com.android.inputmethod.latin.InputView;

/**
 *  表符项点击事件监听器类。
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so each listener always sends the same string.
     */
    private final String emoji;

    public ItemClickListener(String emoji) {
        this.emoji = emoji;
    }

    @Override
    public void onClick(View v) {
        if (ArtEmojiView.getEventListener() != null) {
            InputView.ArtEmojiListener artEventListener = (InputView.ArtEmojiListener) ArtEmojiView.getEventListener();
            artEventListener.onArtEmojiClick(emoji);
        }
    }

}
