/*
 * Background job started through TaskRunner. Kind 0 deletes a clipboard entry from the database.
 * Any other kind loads all saved prompts, puts an extra leading entry in front, and posts the list
 * to the main thread as a PromptListUpdater for the given InputView.
 */
package app.prompt;

import ai.keyboard.ime.AiApp;
import ai.keyboard.inputmethod.chatbot.gpt.R;



import com.android.inputmethod.latin.InputView;
import com.android.inputmethod.latin.PromptListUpdater;

import data.ClipboardItem;
import app.model.PromptItem;

import java.util.List;

/**
 * kind selects the job and the type target must have: 0 ClipboardItem, any other InputView. A mismatched target throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AiApp.getDatabase().clipboardDao().delete((ClipboardItem) this.target);
                return;
            default:
                InputView inputView = (InputView) this.target;
                List<PromptItem> promptDatabaseList = AiApp.getDatabase().promptItemDao().getAll();
                // The leading entry is only added to this in-memory list and is not written to the
                // database; its label comes from the ask_ai string resource.
                promptDatabaseList.add(0, new PromptItem(-1, inputView.getContext().getString(R.string.ask_ai), "", "customer"));
                // The list was read on this background thread, so the view update is handed back
                // to the main thread.
                TaskRunner.runOnMainThread(new PromptListUpdater(inputView, promptDatabaseList));
                return;
        }
    }
}
