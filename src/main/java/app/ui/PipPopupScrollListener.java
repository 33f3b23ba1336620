/*
 * Opens the info window activity on the first downward scroll of the theme list. Once the
 * "first_popup_activate_theme" preference has been set to false, it never opens again.
 */
package app.ui;

import ai.keyboard.ime.ui.KeyboardPipInfoWindowActivity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LanguageConfig;

public final class PipPopupScrollListener extends RecyclerView.OnScrollListener {

  public final ThemeFragment owner;

  public PipPopupScrollListener(ThemeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // show the info window once, on the first downward scroll
    if(dy > 0) {
      // A set firstPageShown flag blocks the popup before the preference is even read.
      if (LanguageConfig.firstPageShown) {
        return;
      }
      owner.autoLoad = owner.appPrefs.getBoolean("first_popup_activate_theme", true);
      if (owner.autoLoad) {
        // apply updates the in-memory preferences at once, so later scroll events read false and
        // skip the popup.
        owner.appPrefs.edit().putBoolean("first_popup_activate_theme" , false).apply();
        Intent intent = new Intent(
            owner.getContext(), KeyboardPipInfoWindowActivity.class);
        owner.startActivity(intent);
      }
    }
  }
}
