/*
 * Enters selection mode on the favorites screen. Every row becomes checkable, but no row is marked
 * selected.
 */
package app.prompt;

import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;

import android.view.View;

 public final class SelectAllListener implements View.OnClickListener {
        public final MyFavoriteActivity activity;

        public SelectAllListener(MyFavoriteActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // With no favorites, selection mode is not entered at all.
            if (activity.favorites.size() == 0) return;
            activity.setViewsVisible(true);
            for (int i = 0; i < activity.favorites.size(); i++) {
                activity.favorites.get(i).checkable = true;
            }
            activity.adapter.notifyDataSetChanged();
            activity.touchCallback.enabled = true;
        }
    }
