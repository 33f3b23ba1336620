/*
 * RecyclerView adapter that flattens the clipboard history of a KeyboardEditorView into one
 * section: a header row followed by one row per entry. rebuildItems fills four parallel
 * position-indexed arrays and itemCount; it runs on attachment, on each onChanged notice and
 * lazily when arrays are missing. getItemViewType maps flags to -1 header, -2 footer, -3 entry;
 * onCreateViewHolder inflates per type and onBindViewHolder fills entry rows. It casts this to
 * KeyboardEditorView.ClipboardAdapter throughout, so only that subclass works.
 */
package app.ui.clipboard;

import ai.keyboard.ime.ui.emoji.EmojiRemoveClickListener;
import ai.keyboard.ime.ui.emoji.KeyboardEditorView;
import ai.keyboard.ime.ui.emoji.SequenceMoveClickListener;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.holder.CacheTextViewHolder;
import ui.holder.PlaceholderViewHolder;
import ui.holder.SimpleViewHolder;

public abstract class CopyCacheAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel arrays of length itemCount, indexed by adapter position; rebuildItems replaces all
     * four together, and until it runs they are null.
     */
    public int[] sectionIndex = null;
    public int[] itemPosition = null;
    public boolean[] headerFlags = null;
    public boolean[] footerFlags = null;
    public int itemCount = 0;

    /**
     * Registered in the constructor; only the full onChanged notice rebuilds, while range notices
     * such as notifyItemRemoved leave the arrays untouched.
     */
    public final class CacheDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onChanged() {
            CopyCacheAdapter.this.rebuildItems();
        }
    }

    public CopyCacheAdapter() {
        registerAdapterDataObserver(new CacheDataObserver());
    }

    /**
     * Counts rows first, then allocates and fills the arrays in a second pass. With three
     * clipboard entries count is 1 + 3 = 4: position 0 is the header and positions 1 to 3 map to
     * entries 0 to 2.
     */
    public final void rebuildItems() {
        int count = 0;

        // a single section: one header followed by the clipboard entries
        for(int section = 0; section < 1; ++section) {
            ++count;
            count += ((KeyboardEditorView.ClipboardAdapter) this).editorView.clipboardHistory.size();
        }

        this.itemCount = count;
        this.sectionIndex = new int[count];
        this.itemPosition = new int[count];
        this.headerFlags = new boolean[count];
        this.footerFlags = new boolean[count];
        // Reset so count now serves as the write position in the arrays.
        count = 0;

        for (int section = 0; section < 1; ++section) {
            this.headerFlags[count]         = true;
            this.footerFlags[count]         = false;
            this.sectionIndex[count]        = section;
            this.itemPosition[count]        = 0;
            ++count;

            for (int item = 0; item < ((KeyboardEditorView.ClipboardAdapter) this).editorView.clipboardHistory.size(); ++item) {
                this.headerFlags[count]     = false;
                this.footerFlags[count]     = false;
                this.sectionIndex[count]    = section;
                this.itemPosition[count]    = item;
                ++count;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each array is checked and rebuilt if null, so calls before attachment still work;
        // position must be below itemCount or the index throws.
        if (this.sectionIndex == null) {
            this.rebuildItems();
        }

        if (this.headerFlags == null) {
            this.rebuildItems();
        }

        if (this.headerFlags[position]) {
            return -1;
        } else {
            if (this.footerFlags == null) {
                this.rebuildItems();
            }

            if (this.footerFlags[position]) {
                return -2;
            } else {
                return -3;
            }
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.rebuildItems();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads itemPosition without a null check, so a rebuild must already have run, as
        // onAttachedToRecyclerView ensures.
        int item = this.itemPosition[position];
        if (this.headerFlags == null) {
            this.rebuildItems();
        }

        if (this.headerFlags[position]) {
            SimpleViewHolder headerHolder = (SimpleViewHolder) holder;
        } else {
            if (this.footerFlags == null) {
                this.rebuildItems();
            }

            if (this.footerFlags[position]) {
                PlaceholderViewHolder footerHolder = (PlaceholderViewHolder) holder;
            } else {
                KeyboardEditorView.ClipboardAdapter adapter = (KeyboardEditorView.ClipboardAdapter) this;
                CacheTextViewHolder viewHolder = (CacheTextViewHolder) holder;
                CharSequence sequence = adapter.editorView.clipboardHistory.get(item);

                viewHolder.cacheText.setText(sequence);

                // Both listeners capture the index at bind time, so rows must be rebound after
                // each history change to keep pointing at the right entry.
                viewHolder.itemView.setOnClickListener(new SequenceMoveClickListener(adapter, item));
                viewHolder.itemView.setOnLongClickListener(new EmojiRemoveClickListener(adapter, item));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == -1) {
            // Header and entry rows inflate different layouts with the editor view's context,
            // without attaching to parent, since RecyclerView attaches them itself.
            View view = LayoutInflater.from(((KeyboardEditorView.ClipboardAdapter) this).editorView.context).inflate(R.layout.copy_cache_item_header, parent, false);
            holder = new SimpleViewHolder(view);

        } else if (viewType == -2) {
            // footers are never used, so no holder is created for them
            holder = null;
        } else {
            View view = LayoutInflater.from(((KeyboardEditorView.ClipboardAdapter) this).editorView.context).inflate(R.layout.copy_cache_item, parent, false);
            holder = new CacheTextViewHolder(view);
        }

        return holder;
    }

}
