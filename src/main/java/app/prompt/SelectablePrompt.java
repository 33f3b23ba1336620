/*
 * Pairs a saved prompt with its row state; both flags start false.
 */
package app.prompt;

import app.model.PromptItem;

public final class SelectablePrompt {

	public SelectablePrompt(PromptItem prompt) {
		this.prompt = prompt;
		this.selected = false;
		this.checkable = false;
	}

	public PromptItem prompt;
	public boolean selected;
	public boolean checkable;
}
