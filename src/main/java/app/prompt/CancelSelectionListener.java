/*
 * Leaves selection mode on the favorites screen and saves the list's current row order in the
 * background.
 */
package app.prompt;

import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;

import android.view.View;

 public final class CancelSelectionListener implements View.OnClickListener {
      public final MyFavoriteActivity activity;

      public CancelSelectionListener(MyFavoriteActivity activity) {
          this.activity = activity;
      }

      @Override
      public final void onClick(View v) {
          activity.setViewsVisible(false);
          // Both flags are reset so rows redraw without checkboxes and no stale selection carries
          // into the next selection mode.
          for (int i = 0; i < activity.favorites.size(); i++) {
              activity.favorites.get(i).checkable = false;
              activity.favorites.get(i).selected = false;
          }
          activity.adapter.notifyDataSetChanged();
          activity.touchCallback.enabled = false;

          // OrderSaver kind 0 writes each row's index as its sort order.
          TaskRunner.runInBackground(new OrderSaver(activity, 0));
      }
  }
