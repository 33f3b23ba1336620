/*
 * Deletes the checked favorites and leaves selection mode; the database work and the reload run in
 * the background.
 */
package app.prompt;

import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;

import android.view.View;

import app.model.PromptItem;

import java.util.ArrayList;
import java.util.List;

 public final class DeleteSelectedListener implements View.OnClickListener {
        public final MyFavoriteActivity activity;

        public DeleteSelectedListener(MyFavoriteActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            List<PromptItem> delItems = new ArrayList<>();
            // Collects the underlying PromptItem of each favorite whose selected flag is set.
            for (int i = 0; i < activity.favorites.size(); i++) {
                if (activity.favorites.get(i).selected) {
                    delItems.add(activity.favorites.get(i).prompt);
                }
            }
            // With nothing checked, the click is ignored and selection mode stays on.
            if (delItems.size() == 0) return;

            // No flags are reset here, because the reload builds fresh SelectablePrompt objects
            // that start unchecked.
            TaskRunner.runInBackground(new PromptDeleter(0, activity, delItems));
            activity.setViewsVisible(false);
            activity.touchCallback.enabled = false;
        }
    }
