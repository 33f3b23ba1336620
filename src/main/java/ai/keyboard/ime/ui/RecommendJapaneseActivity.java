/*
 * Shows a recommendation dialog as the whole activity. onCreate inflates the layout into a Dialog:
 * one button finishes, the other passes a fixed package name to ThemeUtils.openPlayStore and then
 * finishes. Any dismissal of the dialog also finishes the activity.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.theme.ThemeUtils;

public class RecommendJapaneseActivity extends Activity implements View.OnClickListener {
   public Dialog dialog;

   @Override
   public void onClick(final View v) {
      // Clicks from views with other ids are ignored.
      switch (v.getId()) {
      case R.id.foto_recommand_not_now:
         this.finish();
         break;
      case R.id.foto_recommand_get_it_now:
         ThemeUtils.openPlayStore(this, "com.fotoable.japanese.keyboard");
         this.finish();
         break;
      }
   }

   @Override
   public final void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      final LayoutInflater layoutInflater = LayoutInflater.from(this);
      final View view = layoutInflater.inflate(R.layout.ai_recommand_japanese, null);
      final Button getItButton = (Button) view.findViewById(R.id.foto_recommand_get_it_now);
      getItButton.setOnClickListener(this);
      final Button notNowButton = (Button) view.findViewById(R.id.foto_recommand_not_now);
      notNowButton.setOnClickListener(this);
      this.dialog = new Dialog(this, R.style.customDialog);
      this.dialog.setContentView(view);
      // A touch outside cancels the dialog, which dismisses it and so reaches the dismiss
      // listener's finish.
      this.dialog.setCanceledOnTouchOutside(true);
      this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         @Override
         public final void onDismiss(final DialogInterface dialog) {
            finish();
         }
      });
      this.dialog.show();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Dismisses a dialog that is still showing so it is not left tied to a destroyed activity;
      // any exception during dismissal is ignored.
      try {
         if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
         }
      } catch (final Exception e) {
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
   }

   @Override
   public final void onStop() {
      super.onStop();
   }
}
