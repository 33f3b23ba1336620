/*
 * Holds a list row's root view and its cache_text TextView, which is looked up once at
 * construction so later binds skip findViewById.
 */
package ui.holder;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CacheTextViewHolder extends RecyclerView.ViewHolder {

    public TextView cacheText;
    public View rootView;

    public CacheTextViewHolder(View view) {
        super(view);
        cacheText = view.findViewById(R.id.cache_text);
        this.rootView = view;
    }
}
