package com.android.inputmethod.latin;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.view.LayoutInflater;
import android.view.View;

import app.model.PromptItem;
import app.theme.list.PromptAdapter;
import app.theme.list.PromptClickListener;

import java.util.List;

/**
 * Puts the stored prompts into the keyboard's prompt row, and a chip for each saved one into the
 * features panel.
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
        inputView.promptAdapter.items.clear();
        inputView.promptAdapter.items.addAll(items);
        inputView.promptAdapter.notifyDataSetChanged();
        // The row's first entry, "Ask AI", is no saved prompt.
        inputView.flexboxLayout.removeAllViews();
        for (PromptItem item : items.subList(1, items.size())) {
            View chip = LayoutInflater.from(inputView.getContext()).inflate(R.layout.ai_item_prompt, inputView.flexboxLayout, false);
            new PromptAdapter.PromptViewHolder(chip, inputView.promptAdapter.tintColor).bindGroup(item);
            chip.setOnClickListener(new PromptClickListener(inputView.promptAdapter, item));
            inputView.flexboxLayout.addView(chip);
        }
    }
}
