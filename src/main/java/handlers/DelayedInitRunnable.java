package handlers;

import ai.keyboard.ime.ui.emoji.ArtEmojiView;

/**
 * Fills the art panel's list once it is laid out.
 */
public final class DelayedInitRunnable implements Runnable {
    public final ArtEmojiView view;

    public DelayedInitRunnable(ArtEmojiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.gridView.setAdapter(view.new ArtEmojiAdapter(view.getContext(), view.artStrings));
    }
}
