package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Created with no item view; only this package can construct it.
     */
    protected PlaceholderViewHolder() {
        super(null);
    }
}
