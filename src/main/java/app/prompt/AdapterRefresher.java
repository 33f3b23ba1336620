package app.prompt;

import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;

import java.util.List;

/**
 * Posted to the UI thread after a background load to show the loaded favorites.
 */
public final class AdapterRefresher implements Runnable {

	public final MyFavoriteActivity activity;
	public final List<SelectablePrompt> loaded;

	public AdapterRefresher(MyFavoriteActivity activity, List<SelectablePrompt> loaded) {
		this.activity = activity;
		this.loaded = loaded;
	}

	@Override
	public final void run() {
		// The adapter and the favorites list hold the same wrapper objects, so flags set
		// through either one are seen by both.
		activity.adapter.items = loaded;
		activity.favorites.clear();
		activity.favorites.addAll(loaded);
		activity.adapter.notifyDataSetChanged();
	}
}
