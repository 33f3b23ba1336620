/*
 * Binds a mixed list of TagBean and PromptItem objects into one row layout, and gives each kind
 * its own look and click listener. Colors and backgrounds come from the static PromptTheme, which
 * every adapter instance shares and which must be assigned before any row binds. The icon tint is
 * fixed per adapter and copied into each holder when the holder is created.
 */
package app.theme.list;

import adapter.PromptTheme;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TagBean;
import app.model.PromptItem;


import java.util.ArrayList;

public final class PromptAdapter extends RecyclerView.Adapter {
    public static PromptTheme theme;
    /**
     * This is a raw list, so an entry that is neither a TagBean nor a PromptItem gets no rebinding
     * and keeps whatever the recycled holder last showed.
     */
    public ArrayList items = new ArrayList<>();
    public ItemListener itemListener;
    public int tintColor;

    public interface ItemListener {
    }

    public PromptAdapter(ItemListener itemListener, int tintColor) {
        this.itemListener = itemListener;
        this.tintColor = tintColor;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new PromptViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_item_prompt, parent, false), this.tintColor);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        PromptViewHolder holder = (PromptViewHolder) h;
        Object item = this.items.get(position);
        // A TagBean row is drawn by bindPrompt with its icon shown, and a PromptItem row by
        // bindGroup with the icon hidden. Each listener receives the adapter and the clicked
        // entry.
        if (item instanceof TagBean) {
            holder.bindPrompt((TagBean) item);
            holder.itemView.setOnClickListener(new ActionClickListener(this, item));
        } else if (item instanceof PromptItem) {
            holder.bindGroup((PromptItem) item);
            holder.itemView.setOnClickListener(new PromptClickListener(this, item));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final static class PromptViewHolder extends RecyclerView.ViewHolder {
        public int tintColor;
        public TextView title;
        public ImageView icon;
        public View rootView;

        /**
         * The title, icon and root views are looked up once here, so binding only has to update
         * them.
         */
        public PromptViewHolder(View v, int tintColor) {
            super(v);
            this.title = v.findViewById(R.id.iv_title);
            this.icon = v.findViewById(R.id.iv_icon);
            this.rootView = v.findViewById(R.id.root_view);
            this.tintColor = tintColor;
        }

        public final void bindPrompt(TagBean tagBean) {
            // Visibility is reset on every bind because bindGroup hides the icon and holders are
            // recycled between the two kinds.
            this.icon.setVisibility(View.VISIBLE);
            this.title.setText(tagBean.title);
            this.icon.setImageResource(tagBean.icon);
            this.icon.setImageTintList(ColorStateList.valueOf(this.tintColor));
            this.rootView.setBackgroundResource(theme.tagBackground);
            this.title.setTextColor(theme.tagTextColor);
        }

        public final void bindGroup(PromptItem item) {
            this.icon.setVisibility(View.GONE);
            this.icon.setImageTintList(ColorStateList.valueOf(this.tintColor));
            this.title.setText(item.title);
            this.rootView.setBackgroundResource(theme.groupBackground);
            this.title.setTextColor(theme.groupTextColor);
        }
    }
}
