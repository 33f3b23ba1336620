/*
 * Closing the answer hides the typewriter group, shows the more button and the fragment layout
 * again, and then hands a new PromptLoader for this input view to TaskRunner.
 */
package com.android.inputmethod.latin;

import android.view.View;

import app.prompt.PromptLoader;
import app.prompt.TaskRunner;

/**
 * Closes the AI answer and brings the prompt row back.
 */
public final class TypewriterCloseClickListener implements View.OnClickListener {
    public final InputView inputView;

    public TypewriterCloseClickListener(InputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        inputView.typeWriterGroup.setVisibility(View.GONE);
        inputView.moreButton.setVisibility(View.VISIBLE);
        inputView.fragmentLayout.setVisibility(View.VISIBLE);
        TaskRunner.execute(new PromptLoader(inputView, 1));
    }
}
