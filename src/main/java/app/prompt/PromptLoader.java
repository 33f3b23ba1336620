/*
 * Loads saved prompts in the background and hands them to the UI thread. The target is typed
 * KeyEvent.Callback because both Activity and View implement it. Kind 0 treats it as the favorites
 * screen and wraps each prompt for selection. Any other kind treats it as the InputView and
 * prepends an entry.
 */
package app.prompt;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.view.KeyEvent;

import app.model.PromptItem;
import com.android.inputmethod.latin.InputView;
import com.android.inputmethod.latin.PromptListUpdater;

import java.util.ArrayList;
import java.util.List;

public final class PromptLoader implements Runnable {

	public final KeyEvent.Callback target;
	public final int kind;

	public PromptLoader(KeyEvent.Callback target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				MyFavoriteActivity activity = (MyFavoriteActivity) target;

				List<PromptItem> promptItems = AiApp.getInstance().getPromptDao().getAll();
				List<SelectablePrompt> selectables = new ArrayList<>();
				for (int i = 0; i < promptItems.size(); i++) {
					selectables.add(new SelectablePrompt(promptItems.get(i)));
				}
				// The list is swapped and redrawn on the UI thread, because this runs in the
				// background and the list must not change between the swap and the redraw.
				TaskRunner.runOnUiThread(new AdapterRefresher(activity, selectables));

				break;
			}
			default:
				InputView inputView = (InputView) target;
				List<PromptItem> items = AiApp.getInstance().getPromptDao().getAll();
				// The inserted entry has id -1, an "ask AI" title, empty content and type
				// "customer", and always sits first. This needs the list from getAll to accept
				// insertion.
				items.add(0, new PromptItem(-1, inputView.getContext().getString(R.string.ask_ai), "", "customer"));
				TaskRunner.runOnUiThread(new PromptListUpdater(inputView, items));
				break;
		}

	}
}
