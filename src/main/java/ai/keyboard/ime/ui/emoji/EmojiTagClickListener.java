package ai.keyboard.ime.ui.emoji;

import android.view.View;

import com.android.inputmethod.latin.InputView.AdFaceEmojiListener;

/**
 * Sends the tapped view's tag as the emoji text; the tag must be a non-null String. tagLength is
 * set after sending, so that one delete removes the face whole.
 */
public final class EmojiTagClickListener implements View.OnClickListener {
    public final AdFaceEmojiView.EmojiAdapter adapter;

    public EmojiTagClickListener(AdFaceEmojiView.EmojiAdapter emojiAdapter) {
        this.adapter = emojiAdapter;
    }

    @Override
    public final void onClick(View view) {
        AdFaceEmojiView.EmojiEventListener emojiEventListener = this.adapter.adFaceEmojiView.listener;
        if (emojiEventListener != null) {
            String text = (String) view.getTag();
            AdFaceEmojiListener listener = (AdFaceEmojiListener) emojiEventListener;
            listener.onText(text);
            // Set after the text is typed, since typing other text ends the count.
            listener.inputView.pendingDeleteCount = text.length();
        }
    }
}
