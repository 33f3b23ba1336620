/*
 * Makes the clicked language the only checked target language. It unchecks the item at the index
 * stored in the "settings_config" preferences, saves the new item's text and index there, checks
 * the new item and refreshes the whole list.
 */
package app.ui;

import ai.keyboard.ime.AiApp;

import android.content.Context;
import android.view.View;

import adapter.BaseItemAdapter;

public final class LanguageSelectClickListener implements View.OnClickListener {
  public final BaseItemAdapter adapterHolder;
  public final LanguageItem item;

  public LanguageSelectClickListener(BaseItemAdapter adapterHolder, LanguageItem item) {
    this.adapterHolder = adapterHolder;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    int currentIndex = AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE)
      .getInt("config_key_language_target_index", 0);

    // The stored index must be a valid position in the adapter's items. The default of 0 covers
    // the case where nothing has been saved yet.
    LanguageItem old = (LanguageItem) adapterHolder.getAdapter().items.get(currentIndex);
    old.checked = false;

    String currentLangTarget = item.text;
    // Both writes use commit, which runs synchronously, so the new values are saved before the
    // list is redrawn.
    AiApp.instance
      .getSharedPreferences("settings_config", Context.MODE_PRIVATE)
      .edit()
      .putString("config_key_language_target", currentLangTarget)
      .commit();

    int currentLangTargetIndex = item.index;
    AiApp.instance
      .getSharedPreferences("settings_config", Context.MODE_PRIVATE)
      .edit()
      .putInt("config_key_language_target_index", currentLangTargetIndex)
      .commit();

    item.checked = true;

    adapterHolder.getAdapter().notifyDataSetChanged();
  }
}
