/*
 * Shows a full-screen preview of one theme image, with taps on the root layout and on the download
 * view handed to separate listeners. onCreate reads the image and download URLs from a nested
 * bundle in the launching intent. The image loads over a placeholder, and the download view gets
 * its listener only when an image URL is present. Back slides the root layout down by its own
 * height and finishes the activity when the animation ends or is cancelled.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.ThemeEmojiClickListener;
import app.ui.ThemeEmojiShareClickListener;

public class ThemeDetailActivityEmoji extends Activity {
    public SimpleDraweeView imageView;
    public LinearLayout keyboardLayout;
    public LinearLayout downloadView;
    public String bigImageUrl;
    public String downloadUrl;
    public RelativeLayout rootLayout;

    /**
     * Moving down by the layout's own height carries it past its bottom edge. finish is called
     * from both the end and cancel callbacks, so the activity closes even if the animation is
     * interrupted.
     */
    public final void slideOutAndFinish() {
        this.rootLayout.animate()
                .translationY(this.rootLayout.getHeight())
                .setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ThemeDetailActivityEmoji.this.finish();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        ThemeDetailActivityEmoji.this.finish();
                    }
                })
                .start();
    }

    @Override
    public void onBackPressed() {
        // An exception while starting the animation is only logged, and finish is then not called,
        // so the activity stays open.
        try {
            this.slideOutAndFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both URLs come from a bundle nested under this key, not from the intent's own extras.
        Bundle bundle = intent.getBundleExtra("bundle_data_name");
        this.bigImageUrl = bundle.getString("theme_big_image_url");
        downloadUrl = bundle.getString("theme_download_url");

        setContentView(R.layout.show_keyboard_theme);

        this.rootLayout = this.findViewById(R.id.foto_show_relative_layout);

        rootLayout.setOnClickListener(new ThemeEmojiClickListener(this));


        this.keyboardLayout = this.findViewById(R.id.show_keyboard_theme_linearlayout);

        this.imageView = this.findViewById(R.id.foto_theme_detail_view);
        this.downloadView = this.findViewById(R.id.show_keyboard_theme_downloadview);
        this.keyboardLayout.setVisibility(View.GONE);
        GenericDraweeHierarchy hierarchy = this.imageView.getHierarchy();
        // Throwable is caught so that even an out-of-memory error while setting the placeholder is
        // only logged, and the preview still loads.
        try {
            hierarchy.setPlaceholderImage(R.drawable.ai_image_loading);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // With no image URL, the view keeps its placeholder and the download view gets no click
        // listener.
        if (bigImageUrl != null) {
            imageView.setImageURI(Uri.parse(bigImageUrl));

            downloadView.setOnClickListener(new ThemeEmojiShareClickListener(this));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
