/*
 * Multi-type list adapter whose rows can be reordered. onItemMove swaps the two entries in items
 * and animates the move.
 */
package app.prompt;

import java.util.Collections;

public final class SelectableAdapter extends adapter.MultiTypeAdapter implements SwipeListener {

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
}
