/*
 * RecyclerView adapter that shows one row per language item, with its name, a checkbox and a tap
 * handler. onCreateViewHolder inflates the row layout and wraps it in a data binding, and
 * onBindViewHolder fills that binding from the item.
 */
package app.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractLanguageItemBinding;

import adapter.BaseItemAdapter;

public final class LanguageAdapter extends BaseItemAdapter {
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public AbstractLanguageItemBinding binding;

        public LanguageViewHolder(View view) {
            super(view);
            // bind returns the binding generated for the row's layout, and the cast assumes the
            // inflated view is the language item layout.
            this.binding = (AbstractLanguageItemBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        LanguageItem data = (LanguageItem) item;
        viewHolder.binding.displayNameText.setText(data.text);
        viewHolder.binding.checkBox.setChecked(data.checked);
        // Checked rows get the #00c58b text color and unchecked rows #454545, and both branches
        // set it because rows are reused.
        if (data.checked) {
            viewHolder.binding.displayNameText.setTextColor(Color.parseColor("#00c58b"));
        } else {
            viewHolder.binding.displayNameText.setTextColor(Color.parseColor("#454545"));
        }
        // A new listener on each bind ties the row to the item it shows now.
        viewHolder.binding.root.setOnClickListener(new LanguageSelectClickListener(this, data));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        return new LanguageViewHolder(inflater.inflate(R.layout.ai_target_item_language, parent, false));
    }
}
