package ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only this package can construct it; the item view must not be null.
     */
    protected PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
