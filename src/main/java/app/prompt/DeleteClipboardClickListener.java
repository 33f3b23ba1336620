/*
 * Deletes a clipboard entry when its delete icon is tapped. It removes the item from the shown
 * list and animates the row out at once. It then hands the database delete to a background
 * DispatchRunnable of kind 0.
 */
package app.prompt;

import android.view.View;

import data.ClipboardItem;

public final class DeleteClipboardClickListener implements View.OnClickListener {
    public final ClipboardAdapter adapter;
    public final ClipboardItem item;
    public final ClipboardAdapter.ClipboardViewHolder holder;

    public DeleteClipboardClickListener(ClipboardAdapter adapter, ClipboardItem item, ClipboardAdapter.ClipboardViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        adapter.getAdapter().items.remove(item);
        adapter.getAdapter().notifyItemRemoved(this.holder.getPosition());
        TaskRunner.runInBackground(new DispatchRunnable(item, 0));
    }
}
