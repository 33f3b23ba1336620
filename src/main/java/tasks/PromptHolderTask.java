package tasks;

import ai.keyboard.ime.AiApp;

import app.model.PromptItem;
import app.prompt.PromptAdapter;
import app.prompt.PromptIconUpdater;
import app.prompt.TaskRunner;

/**
 * Looks a library prompt up among the saved ones by its key, then shows on its row whether it is
 * saved. kind 1 is that lookup.
 */
public final class PromptHolderTask implements Runnable {
    public final int kind;
    public final String key;
    public final PromptAdapter.PromptViewHolder holder;

    public PromptHolderTask(int kind, String key, PromptAdapter.PromptViewHolder holder) {
        this.kind = kind;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public void run() {
        PromptItem saved = AiApp.getInstance().getPromptDao().findByKey(key);
        TaskRunner.runOnUiThread(new PromptIconUpdater(holder, saved));
    }
}
