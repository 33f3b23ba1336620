/*
 * Deletes a list of prompts in the background and then reloads the favorites. Kind 0 is the only
 * kind handled.
 */
package app.prompt;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;

import app.model.PromptItem;

import java.util.List;

public final class PromptDeleter implements Runnable {

	public final Object target;
	public final Object data;
	public final int kind;

	public PromptDeleter(int kind, Object target, Object data) {
		this.kind = kind;
		this.target = target;
		this.data = data;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				MyFavoriteActivity activity = (MyFavoriteActivity)target;
				List<PromptItem> delItems = (List<PromptItem>)data;

				// An empty list returns early, so neither the delete nor the reload happens.
				if (delItems.size() <= 0) return;
				AiApp.getInstance().getPromptDao().deleteAll(delItems);
				// The reload builds new rows from the database, so the screen drops the deleted
				// prompts.
				TaskRunner.runInBackground(new PromptLoader(activity, 0));
				break;
			default:
				throw null;
		}

	}
}
