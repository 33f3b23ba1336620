package app.prompt;

import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;

/**
 * Posted to the UI thread after a background load to redraw the favorites list.
 */
public final class AdapterRefresher implements Runnable {

	public final MyFavoriteActivity activity;

	public AdapterRefresher(MyFavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.adapter.notifyDataSetChanged();
	}
}
