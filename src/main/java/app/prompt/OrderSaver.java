/*
 * Saves the favorites' on-screen order to the database. Kind 0 numbers each prompt by its adapter
 * position and writes all of them in one update.
 */
package app.prompt;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;

import adapter.MultiTypeAdapter;
import app.model.PromptItem;

import java.util.ArrayList;
import java.util.List;

public final class OrderSaver implements Runnable {

	public final Object target;
	public final int kind;

	public OrderSaver(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				MultiTypeAdapter adapter = ((MyFavoriteActivity)target).adapter;

				List<PromptItem> prompts = new ArrayList<>();
				// The adapter's item list is read so the saved order matches what is displayed.
				List<?> favorites = adapter.items;
				for (int i = 0; i < favorites.size(); i++) {
					PromptItem prompt = ((SelectablePrompt) favorites.get(i)).prompt;
					// Example: rows shown as C, A, B get sort orders 0, 1, 2 in that order.
					prompt.sortOrder = i;
					prompts.add(prompt);
				}
				AiApp.getInstance().getPromptDao().updateAll(prompts);
				break;
			}
			default:
				throw null;
		}

	}
}
