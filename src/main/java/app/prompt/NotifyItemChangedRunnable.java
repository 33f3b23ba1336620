/*
 * Tells the prompt list that the holder's row has changed so it is bound again. The position is
 * read when the runnable runs, not when it is built.
 */
package app.prompt;

public final class NotifyItemChangedRunnable implements Runnable {
    public final PromptItemClickListener clickListener;
    public final PromptAdapter.PromptViewHolder holder;

    public NotifyItemChangedRunnable(PromptItemClickListener clickListener, PromptAdapter.PromptViewHolder holder) {
        this.clickListener = clickListener;
        this.holder = holder;
    }

    @Override
    public final void run() {
        clickListener.adapter.getAdapter().notifyItemChanged(this.holder.getPosition());
    }
}
