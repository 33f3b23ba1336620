/*
 * Updates a recommended-prompt row's add icon on the UI thread after an add.
 */
package app.prompt;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.view.View;

import app.model.PromptItem;

public final class PromptIconUpdater implements Runnable {

	public final PromptAdapter.PromptViewHolder holder;
	public final PromptItem prompt;

	public PromptIconUpdater(PromptAdapter.PromptViewHolder holder, PromptItem prompt) {
		this.holder = holder;
		this.prompt = prompt;
	}

	@Override
	public final void run() {

		holder.binding.addIcon.setVisibility(View.VISIBLE);
		// A non-null prompt shows the added image; null restores the add image and makes the icon
		// tappable again.
		if (prompt != null) {
			holder.binding.addIcon.setImageResource(R.drawable.ai_pb_added);
		} else {
			holder.binding.addIcon.setImageResource(R.drawable.ai_pb_add);
			holder.binding.addIcon.setClickable(true);
		}
	}

}
