/*
 * Shows each recommended prompt as its title and text with an add icon. On bind, a background
 * PromptHolderTask of kind 1 receives the row's key and holder. The icon gets a
 * PromptItemClickListener, which starts a PromptAddTask in the background. Rows are inflated from
 * ai_prompt_item and bound through data binding.
 */
package app.prompt;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import adapter.BaseItemAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractTitleContentBinding;

import tasks.PromptHolderTask;

/**
 * Binds recommended prompts to list rows.
 */
public final class PromptAdapter extends BaseItemAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        PromptViewHolder promptHolder = (PromptViewHolder) holder;
        RecommendedPrompt item = (RecommendedPrompt) o;
        promptHolder.binding.titleText.setText(item.title);
        promptHolder.binding.contentText.setText(item.prompt);

        // Joins tab and title with no separator; for example, tab "work" and title "Email" give
        // "workEmail".
        String key = item.tab + item.title;
        TaskRunner.runInBackground(new PromptHolderTask(1, key, promptHolder));

        promptHolder.binding.addIcon.setOnClickListener(new PromptItemClickListener(this, item, promptHolder));
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new PromptViewHolder(inflater.inflate(R.layout.ai_prompt_item, viewGroup, false));
    }
    public final class PromptViewHolder extends RecyclerView.ViewHolder {
        public AbstractTitleContentBinding binding;
        public PromptViewHolder(View view) {
            super(view);
            binding = (AbstractTitleContentBinding) DataBindingUtil.bind(view);
        }
    }
}
