/*
 * Closes the favorites screen when the bound view is clicked.
 */
package app.prompt;

import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;

import android.view.View;

 public final class FavoriteCloseListener implements View.OnClickListener {
     public final MyFavoriteActivity activity;

     public FavoriteCloseListener(MyFavoriteActivity activity) {
         this.activity = activity;
     }

     @Override
     public final void onClick(View v) {
         activity.finish();
     }
 }
