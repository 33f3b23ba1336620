/*
 * Opens the editor for a tapped favorite, but only for user-made prompts. Any other type gets a
 * toast instead.
 */
package app.prompt;

import ai.keyboard.ime.ui.prompt.AddPromptActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.model.PromptItem;

public final class EditClickListener implements View.OnClickListener {

	public EditClickListener(FavoritePromptAdapter adapter, SelectablePrompt item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final FavoritePromptAdapter adapter;
	public final SelectablePrompt item;

	@Override
	public final void onClick(View view) {
		// Only a type of exactly "customer" is editable; a null type fails this check and gets the
		// toast.
		if ("customer".equals(item.prompt.type)) {
			Activity activity = adapter.activity;
			PromptItem prompt = item.prompt;
			Intent intent = new Intent(activity, AddPromptActivity.class);
			intent.putExtra("item", prompt);
			// The prompt travels in the "item" extra, and request code 3 tags the result that
			// comes back to this activity.
			activity.startActivityForResult(intent, 3);
		} else {
			Toast.makeText(adapter.activity, R.string.official_not_editable, Toast.LENGTH_LONG).show();
		}
	}
}
