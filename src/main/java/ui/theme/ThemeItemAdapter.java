/*
 * Shows ThemeItem rows and marks the one whose themeName equals the saved keyboard layout.
 * BaseItemAdapter calls onCreateViewHolder to inflate ai_kb_theme_item and attach its data
 * binding, then onBindViewHolder to fill the title, subtitle and preview image. Each bind installs
 * a new ThemeClickListener, which saves the choice and notifies the adapter, so every row's mark
 * is recomputed on the next bind.
 */
package ui.theme;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTitleBaseBinding;
import app.util.AppSettings;

import adapter.BaseItemAdapter;

public final class ThemeItemAdapter extends BaseItemAdapter {

    public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
        public ImageTitleBaseBinding binding;

        public ThemeItemViewHolder(View view) {
            super(view);
            // The binding is cached in the holder, so binds reach child views without searching
            // the tree.
            this.binding = (ImageTitleBaseBinding) DataBindingUtil.bind(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false leaves attaching the view to RecyclerView, which adds it when the row is
        // laid out.
        return new ThemeItemViewHolder(layoutInflater.inflate(R.layout.ai_kb_theme_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object obj) {
        ThemeItemViewHolder themeItemViewHolder = (ThemeItemViewHolder) holder;
        ThemeItem themeItem = (ThemeItem) obj;
        themeItemViewHolder.binding.titleText.setText(themeItem.titleText);
        themeItemViewHolder.binding.downloadText.setText(themeItem.subtitleText);
        themeItemViewHolder.binding.previewImage.setImageResource(themeItem.iconResId);
        String currentTheme = AppSettings.getKeyboardLayout();
        // Both branches set visibility because holders are reused; without GONE, a recycled row
        // could keep a stale selection mark.
        if (themeItem.themeName.equals(currentTheme)) {
            themeItemViewHolder.binding.selectedImage.setVisibility(View.VISIBLE);
        } else {
            themeItemViewHolder.binding.selectedImage.setVisibility(View.GONE);
        }
        themeItemViewHolder.binding.getRoot().setOnClickListener(new ThemeClickListener(this, themeItem));
    }
}
