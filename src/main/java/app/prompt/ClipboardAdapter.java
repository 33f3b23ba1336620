/*
 * Shows each clipboard entry as a row of themed text with a delete icon. onCreateViewHolder
 * inflates the row layout and binds it through data binding. onBindViewHolder fills the row from
 * the item and the shared theme, then attaches two listeners. The icon's
 * DeleteClipboardClickListener removes the entry from the list and the database. The row's
 * ClipboardItemClickListener commits the entry's text through the input method. The theme and
 * input method are shared by every row this adapter binds.
 */
package app.prompt;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import adapter.BaseItemAdapter;

import prompt.ThemeDrawables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBaseBinding;

import com.android.inputmethod.latin.LatinIME;

import data.ClipboardItem;

/**
 * Binds clipboard entries to list rows.
 */
public final class ClipboardAdapter extends BaseItemAdapter {
    /**
     * May be null; ClipboardItemClickListener checks for null before using it, so with no input
     * method row taps do nothing.
     */
    public LatinIME inputMethod;
    public ThemeDrawables theme;

    public ClipboardAdapter(LatinIME inputMethod, ThemeDrawables theme) {
        this.inputMethod = inputMethod;
        this.theme = theme;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        ClipboardViewHolder clipboardHolder = (ClipboardViewHolder) holder;
        ClipboardItem item = (ClipboardItem) o;
        clipboardHolder.binding.textView.setText(item.text);
        clipboardHolder.binding.textView.setBackgroundDrawable(theme.background);
        clipboardHolder.binding.textView.setTextColor(theme.textColor);
        clipboardHolder.binding.imageView.setImageDrawable(theme.deleteIcon);

        // The listener keeps the holder so it can read the row's position when the click happens,
        // not when the row was bound.
        clipboardHolder.binding.imageView.setOnClickListener(new DeleteClipboardClickListener(this, item, clipboardHolder));
        clipboardHolder.binding.getRoot().setOnClickListener(new ClipboardItemClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new ClipboardViewHolder(inflater.inflate(R.layout.ai_item_clipboard, viewGroup, false));
    }

    public final class ClipboardViewHolder extends RecyclerView.ViewHolder {
        public ImageTextBaseBinding binding;

        public ClipboardViewHolder(View view) {
            super(view);
            binding = (ImageTextBaseBinding) DataBindingUtil.bind(view);
        }
    }
}
