/*
 * Shows a full-screen preview of one theme. The image and download URLs are read from a Bundle
 * stored under bundle_data_name in the launching Intent. The preview loads through a Fresco
 * SimpleDraweeView with a loading placeholder, and the click listeners for the root layout and the
 * download view are built around this activity. A back press slides the root layout down by its
 * own height and finishes when the animation ends or is cancelled.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.animation.Animator;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.ThemeDetailClickListener;
import app.ui.ThemeShareClickListener;

public class ThemeDetailActivity extends Activity {
   public RelativeLayout rootLayout;
   public LinearLayout contentLayout;
   public LinearLayout downloadView;
   public SimpleDraweeView previewImage;
   public String bigImageUrl;
   public String downloadUrl;

   @Override
   public final void onBackPressed() {
      try {
         animateOutAndFinish();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The launching Intent must carry this bundle; without it extras is null and the next line
      // throws.
      final Bundle extras = this.getIntent().getBundleExtra("bundle_data_name");
      this.bigImageUrl = extras.getString("theme_big_image_url");
      this.downloadUrl = extras.getString("theme_download_url");
      this.setContentView(R.layout.show_keyboard_theme);
      this.rootLayout = (RelativeLayout) this.findViewById(R.id.foto_show_relative_layout);
      this.rootLayout.setOnClickListener(new ThemeDetailClickListener(ThemeDetailActivity.this));
      this.contentLayout = (LinearLayout) this.findViewById(R.id.show_keyboard_theme_linearlayout);
      this.previewImage = (SimpleDraweeView) this.findViewById(R.id.foto_theme_detail_view);
      this.downloadView = (LinearLayout) this.findViewById(R.id.show_keyboard_theme_downloadview);

      final GenericDraweeHierarchy hierarchy = previewImage.getHierarchy();
      // A failure while setting the placeholder is only logged, so the preview still loads without
      // it.
      try {
         hierarchy.setPlaceholderImage(R.drawable.ai_image_loading);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      // The content layout starts hidden; nothing in this class makes it visible again.
      this.contentLayout.setVisibility(View.GONE);

      // Without a big image URL no image is requested, and the download view gets no click
      // listener.
      if (this.bigImageUrl != null) {
         Uri uri = Uri.parse(this.bigImageUrl);
         this.previewImage.setImageURI(uri);
         this.downloadView.setOnClickListener(new ThemeShareClickListener(ThemeDetailActivity.this));
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();

      if (this.contentLayout != null) {
         this.contentLayout.removeAllViews();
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

   /**
    * Translating by the layout's own height moves it fully below its starting place before the
    * activity closes.
    */
   public final void animateOutAndFinish() {
      rootLayout.animate()
         .translationY(rootLayout.getHeight())
         .setListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {}

            @Override
            public final void onAnimationEnd(Animator animation) {
               finish();
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
               finish();
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {}
         })
         .start();
   }
}
