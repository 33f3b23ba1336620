/*
 * Shows a list of fonts in a RecyclerView, one text row per font drawn in its own typeface. The
 * selected font's row uses a fixed highlight color, and all other rows use the color given to the
 * constructor. Each bound row gets a click listener that changes the selection through this
 * adapter's shared font list and context.
 */
package app.theme.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import font.FontItem;

public final class FontListAdapter extends RecyclerView.Adapter {
  public FontListAdapter(
      ArrayList<FontItem> fonts, Context context, int textColor) {
    this.fonts = fonts;
    this.context = context;
    this.textColor = textColor;
  }

  @Override
  public final int getItemCount() {
    return this.fonts.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_font_row_item, parent, false);
    return new FontListAdapter.FontViewHolder(itemView);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    FontListAdapter.FontViewHolder holder = (FontListAdapter.FontViewHolder) viewHolder;
    FontItem font = this.fonts.get(position);
    holder.label.setTypeface(font.typeface);
    // The selected flag is set by the click listener, which then calls notifyDataSetChanged so
    // this color is reapplied.
    if (font.selected) {
      holder.label.setTextColor(Color.parseColor("#48acfc"));
    } else {
      holder.label.setTextColor(this.textColor);
    }

    // Holders are recycled, so a fresh listener is attached on each bind to follow the font now at
    // this position.
    holder.label.setOnClickListener(new FontItemClickListener(this, font));
  }

  public static final class FontViewHolder extends RecyclerView.ViewHolder {
    public FontViewHolder(View itemView) {
      super(itemView);
      this.label = (TextView) itemView.findViewById(R.id.foto_font_textView);
    }

    public final TextView label;
  }

  /**
   * The same list is read by the click listener, which rewrites every item's selected flag.
   */
  public ArrayList<FontItem> fonts;

  /**
   * Used by the click listener to send the theme update broadcast, and that broadcast is skipped
   * when this is null.
   */
  public Context context;

  public int textColor;
}
