/*
 * Drag handler for a SelectableAdapter list. While enabled it allows vertical drags and forwards
 * each move to the adapter's onItemMove. Swipe flags are always zero, so onSwiped has nothing to
 * do. Callers set enabled to turn reordering on and off.
 */
package app.prompt;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class SwipeTouchCallback extends ItemTouchHelper.Callback {
    public final SwipeListener callback;
    /**
     * Starts false, so rows cannot be dragged until a caller turns it on.
     */
    public boolean enabled = false;

    public SwipeTouchCallback(SelectableAdapter callback) {
        this.callback = callback;
    }

    /**
     * Rows drag up and down only while enabled, that is in selection mode.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(enabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        callback.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so the drag continues from
        // the new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
