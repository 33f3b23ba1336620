/*
 * Applies a tapped font everywhere it is used. Clicking a row clears every selected flag in the
 * adapter's list, marks this item, and redraws the list. It then saves the font path to default
 * preferences and loads that font into the shared style store. Finally it broadcasts a theme
 * update action and clears the view switcher and keyboard view caches.
 */
package app.theme.ui;

import ai.keyboard.ime.AiApp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import java.util.Iterator;

import font.FontItem;
import app.font.FontStyleStore;
import app.ui.ViewSwitcher;

import com.android.inputmethod.keyboard.KeyboardViewCleaner;

public final class FontItemClickListener implements View.OnClickListener {

  public FontItemClickListener(FontListAdapter fontAdapter, FontItem fontItem) {
    this.fontAdapter = fontAdapter;
    this.fontItem = fontItem;
  }

  @Override public final void onClick(View view) {
    Iterator<FontItem> fonts = fontAdapter.fonts.iterator();
    while (fonts.hasNext()) {
      fonts.next().selected = false;
    }
    // The loop just cleared every flag, so toggling here always sets it, leaving this item as the
    // one selected entry.
    this.fontItem.selected ^= true;
    this.fontAdapter.notifyDataSetChanged();
    String path = this.fontItem.path;
    PreferenceManager.getDefaultSharedPreferences(AiApp.instance)
        .edit()
        .putString("ime_font_style_path", path)
        .apply();
    // The shared store is created on first use, so this listener works even if nothing else has
    // set it up yet.
    if (FontStyleStore.instance == null) {
      FontStyleStore.instance = new FontStyleStore();
    }
    FontStyleStore store = FontStyleStore.instance;
    // Only touch the typeface when the chosen font file actually changed
    if (!TextUtils.isEmpty(path) && !path.equals(store.currentPath)) {
      store.currentPath = path;
      try {
        // If loading fails, the previous typeface stays in place while the path is already
        // recorded.
        store.typeface = Typeface.createFromFile(path);
      } catch (Exception e) {
        // An unreadable font file is ignored
      }
    }
    Context context = this.fontAdapter.context;
    // The broadcast is skipped when the adapter was built without a context.
    if (context != null) context.sendBroadcast(new Intent(
        "ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"));
    ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
    KeyboardViewCleaner.clean();
  }

  public final FontListAdapter fontAdapter;

  public final FontItem fontItem;
}
