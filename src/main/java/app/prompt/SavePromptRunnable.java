package app.prompt;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.ui.prompt.AddPromptActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import analytics.Analytics2;

import app.ui.handlers.StringBuilders;

import app.model.PromptItem;
import dao.PromptItemDao;

import java.util.Collections;

/**
 * Runs off the main thread. It does the database writes, posts the toast back to the main thread,
 * then closes the screen.
 */
public final class SavePromptRunnable implements Runnable {
    public final PromptItem prompt;
    public final AddPromptActivity.SaveClickListener owner;

    public SavePromptRunnable(AddPromptActivity.SaveClickListener saveClickListener, PromptItem tempPromptItemDb) {
        this.owner = saveClickListener;
        this.prompt = tempPromptItemDb;
    }

    @Override
    public final void run() {
        AddPromptActivity.SaveClickListener saveClickListener = this.owner;
        PromptItem promptItemDb = this.prompt;
        saveClickListener.getClass();

        PromptItemDao promptItemDao = AiApp.getDatabase().promptItemDao();
        String text;
        // A prompt already stored under the same key is updated, otherwise it is inserted
        if (promptItemDao.findByKey(StringBuilders.startBuilder("customer").append(saveClickListener.activity.binding.promptTitleEdit.getText().toString()).toString()) != null) {
            text = saveClickListener.activity.getString(R.string.prompt_update_success);
            promptItemDao.update(promptItemDb);
        } else if (saveClickListener.activity.editedItem != null) {
            // A renamed prompt takes the old one's row, and so keeps its place.
            text = saveClickListener.activity.getString(R.string.prompt_update_success);
            promptItemDao.rename(saveClickListener.activity.editedItem.uId, promptItemDb);
        } else {
            text = saveClickListener.activity.getString(R.string.save_success);
            promptItemDao.insert(promptItemDb);
        }
        // A prompt renamed to another's title replaces the one it was edited from.
        PromptItem edited = saveClickListener.activity.editedItem;
        if (edited != null && !edited.uId.equals(promptItemDb.uId)) {
            promptItemDao.deleteAll(Collections.singletonList(edited));
        }
        Analytics2.logEvent("ai_prompt_custom", null);
        TaskRunner.runOnMainThread(new ShowToastRunnable(this.owner, text));
        saveClickListener.activity.setResult(0);
        saveClickListener.activity.finish();
    }
}
