/*
 * Adds a recommended prompt to the saved prompts in the background, logs the addition, then
 * switches the row's icon to its added state on the UI thread.
 */
package app.prompt;

import ai.keyboard.ime.AiApp;

import analytics.Analytics2;
import app.model.PromptItem;

import java.util.HashMap;

public final class PromptAddTask implements Runnable {

	public final RecommendedPrompt prompt;
	public final PromptItemClickListener adapter;
	public final PromptAdapter.PromptViewHolder viewHolder;

	public PromptAddTask(PromptItemClickListener adapter, RecommendedPrompt prompt, PromptAdapter.PromptViewHolder viewHolder) {
		this.adapter = adapter;
		this.prompt = prompt;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void run() {

		// The new item keeps the recommended prompt's id, title, text and tab.
		PromptItem item = new PromptItem(prompt.id, prompt.title, prompt.prompt, prompt.tab);
		AiApp.getInstance().getPromptDao().insert(item);
		HashMap<String, String> map = new HashMap<>();
		// Example: tab "work" and title "Summary" log as "work_Summary".
		map.put("prompt", prompt.tab + "_" + prompt.title);
		Analytics2.logEvent("ai_prompt_add", map);

		// A non-null item makes the icon show the added image.
		TaskRunner.runOnUiThread(new PromptIconUpdater(viewHolder, item));
	}
}
