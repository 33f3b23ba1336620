package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and fills the rows of one item class in a MultiTypeAdapter.
 */
public abstract class BaseItemAdapter {
    MultiTypeAdapter adapter;

    public abstract RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Object item);

    /**
     * The adapter this binder is registered with.
     */
    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }
}
