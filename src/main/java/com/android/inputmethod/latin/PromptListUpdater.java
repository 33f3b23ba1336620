package com.android.inputmethod.latin;

import app.model.PromptItem;

import java.util.List;

/**
 * Puts the stored prompts into the keyboard's prompt row.
 */
public final class PromptListUpdater implements Runnable {
    public final InputView inputView;
    public final List<PromptItem> items;

    public PromptListUpdater(InputView inputView, List<PromptItem> items) {
        this.inputView = inputView;
        this.items = items;
    }

    @Override
    public void run() {
        inputView.emojiAdapter.items.clear();
        inputView.emojiAdapter.items.addAll(items);
        inputView.emojiAdapter.notifyDataSetChanged();
    }
}
