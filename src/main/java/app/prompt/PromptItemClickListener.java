/*
 * When a prompt row's add icon is tapped, starts a PromptAddTask in the background with this
 * listener, the prompt and its row holder. NotifyItemChangedRunnable later reaches the adapter
 * through this listener to refresh the row.
 */
package app.prompt;

import android.view.View;

public final class PromptItemClickListener implements View.OnClickListener {
    public final PromptAdapter adapter;
    public final RecommendedPrompt item;
    public final PromptAdapter.PromptViewHolder holder;

    public PromptItemClickListener(PromptAdapter adapter, RecommendedPrompt item, PromptAdapter.PromptViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        TaskRunner.runInBackground(new PromptAddTask(this, item, holder));
    }
}
