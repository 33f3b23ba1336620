package app.prompt;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.ui.prompt.AddPromptActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;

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

    public SavePromptRunnable(AddPromptActivity.SaveClickListener saveClickListener, PromptItem prompt) {
        this.owner = saveClickListener;
        this.prompt = prompt;
    }

    @Override
    public final void run() {

        PromptItemDao promptItemDao = AiApp.getDatabase().promptItemDao();
        String text;
        // A prompt already stored under the same key is updated, otherwise it is inserted
        if (promptItemDao.findByKey(StringBuilders.startBuilder("customer").append(owner.activity.binding.promptTitleEdit.getText().toString()).toString()) != null) {
            text = owner.activity.getString(R.string.prompt_update_success);
            promptItemDao.update(prompt);
        } else if (owner.activity.editedItem != null) {
            // A renamed prompt takes the old one's row, and so keeps its place.
            text = owner.activity.getString(R.string.prompt_update_success);
            promptItemDao.rename(owner.activity.editedItem.uId, prompt);
        } else {
            text = owner.activity.getString(R.string.save_success);
            promptItemDao.insert(prompt);
        }
        // A prompt renamed to another's title replaces the one it was edited from.
        PromptItem edited = owner.activity.editedItem;
        if (edited != null && !edited.uId.equals(prompt.uId)) {
            promptItemDao.deleteAll(Collections.singletonList(edited));
        }
        Analytics2.logEvent("ai_prompt_custom", null);
        TaskRunner.runOnMainThread(new ShowToastRunnable(owner, text));
        owner.activity.setResult(Activity.RESULT_CANCELED);
        owner.activity.finish();
    }
}
