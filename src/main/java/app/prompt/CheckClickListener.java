/*
 * Toggles a favorite row's selection when it is tapped in selection mode.
 */
package app.prompt;

import android.view.View;

public final class CheckClickListener implements View.OnClickListener {

	public CheckClickListener(FavoritePromptAdapter adapter, SelectablePrompt item, FavoritePromptAdapter.PromptViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	public final FavoritePromptAdapter adapter;
	public final SelectablePrompt item;
	public final FavoritePromptAdapter.PromptViewHolder holder;

	@Override
	public final void onClick(View v) {
		// XOR with true flips the flag: false becomes true and true becomes false.
		item.selected ^= true;
		// Only this row is rebound, so its checkbox shows the new flag.
		adapter.getAdapter().notifyItemChanged(holder.getPosition());
	}
}
