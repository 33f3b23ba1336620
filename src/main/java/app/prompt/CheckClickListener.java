package app.prompt;

import android.view.View;

/**
 * In selection mode, tapping a row toggles its check and redraws only that row.
 */
public final class CheckClickListener implements View.OnClickListener {

	public CheckClickListener(PromptAdapter2 adapter, SelectablePrompt item, PromptAdapter2.PromptViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	public final PromptAdapter2 adapter;
	public final SelectablePrompt item;
	public final PromptAdapter2.PromptViewHolder holder;

	@Override
	public final void onClick(View v) {
		item.selected ^= true;
		// The position is read at click time rather than at bind time.
		adapter.getAdapter().notifyItemChanged(holder.getPosition());
	}
}
