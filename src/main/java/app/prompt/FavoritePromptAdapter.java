/*
 * Binds SelectablePrompt rows into a RecyclerView. Each row's checkable flag picks its mode: in
 * selection mode it shows a checkbox and a move icon and toggles selection when tapped; otherwise
 * both are hidden and a tap opens the editor. The activity is kept so click handlers can launch
 * screens and show toasts.
 */
package app.prompt;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseItemAdapter;
import app.databinding.AbstractCheckableItemBinding;

public final class FavoritePromptAdapter extends BaseItemAdapter {

	public Activity activity;

	public FavoritePromptAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
		return new PromptViewHolder(inflater.inflate(R.layout.ai_prompt_item_favorite, viewGroup, false));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
		final PromptViewHolder _holder = (PromptViewHolder) holder;
		final SelectablePrompt item = (SelectablePrompt) data;

		_holder.binding.titleText.setText(item.prompt.title);
		_holder.binding.contentText.setText(item.prompt.content);

		// Both branches set visibility and the click listener because holders are recycled; a row
		// last bound in selection mode would otherwise keep its checkbox and toggle behavior.
		if (item.checkable) {
			_holder.binding.checkBox.setChecked(item.selected);
			_holder.binding.checkBox.setVisibility(View.VISIBLE);
			_holder.binding.moveIcon.setVisibility(View.VISIBLE);

			// A new listener is made on each bind so it captures the item now shown in this
			// holder, not one bound earlier.
			_holder.binding.root.setOnClickListener(new CheckClickListener(this, item, _holder));
		} else {
			_holder.binding.checkBox.setVisibility(View.GONE);
			_holder.binding.moveIcon.setVisibility(View.GONE);

			_holder.binding.root.setOnClickListener(new EditClickListener(this, item));
		}


	}

	public final class PromptViewHolder extends RecyclerView.ViewHolder {

		public AbstractCheckableItemBinding binding;

		public PromptViewHolder(View v) {
			super(v);
			// The binding gives typed access to the views in the inflated layout.
			binding = (AbstractCheckableItemBinding) androidx.databinding.DataBindingUtil.bind(v);
		}
	}
}
