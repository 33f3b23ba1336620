/*
 * Shows the tutorial screen: a custom title bar with a back button, four numbered steps whose text
 * gets an inline feature icon, and looping demo videos. onCreate builds all four step texts from
 * one shared string resource, then calls setupVideo for each entry in videoResIds, up to four.
 * setupVideo registers a prepared listener that starts playback and a completion listener that
 * reloads and re-prepares the clip, so each video repeats. The listener lists are indexed by step,
 * so setupVideo must be called with indexes 0, 1, 2 and so on, in order.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.ActivityTutorialsBinding;
import app.ui.CenteredImageSpan;
import app.ui.CloseTutorialClickListener;

import com.yqritc.scalablevideoview.ScalableVideoView;

import androidx.databinding.DataBindingUtil;

import java.io.IOException;
import java.util.ArrayList;

public class KbturialActivity extends Activity {

    public ActivityTutorialsBinding binding;
    public ArrayList<Integer> videoResIds = new ArrayList<>();
    public ArrayList<MediaPlayer.OnPreparedListener> preparedListeners = new ArrayList<>();
    public ArrayList<MediaPlayer.OnCompletionListener> completionListeners = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
         // A custom title feature must be requested before the content view is set, which is why
         // this call comes before super.onCreate and setContentView.
         requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ai_activity_tutorials);
        // Inflates the custom title layout, so the back button and title views looked up next
        // exist.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.ai_theme_more_title);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.bkcolor));
        ImageView backButton = findViewById(R.id.iv_foto_theme_more_back);
        TextView describe = findViewById(R.id.tv_foto_theme_more_title);

        describe.setText(R.string.tutorials);

        backButton.setOnClickListener(new CloseTutorialClickListener(KbturialActivity.this));

        String strStep = getString(R.string.ai_step);

        // The ai_step string must contain a '#'. The icon span replaces the first one; with no
        // '#', indexOf returns -1 and setSpan throws. For a string "Tap # key", step1Str is "1.Tap
        // # key" and the span covers index 6 to 7.
        String step1Str = "1." + strStep;
        Drawable step1Drawable = this.getResources().getDrawable(R.mipmap.ai_chatgpt_s);
        // An ImageSpan draws its drawable within the drawable's bounds, so each icon is first
        // sized to its minimum width and height.
        step1Drawable.setBounds(0, 0, step1Drawable.getMinimumWidth(), step1Drawable.getMinimumHeight());
        CenteredImageSpan imageSpan1 = new CenteredImageSpan(step1Drawable);
        SpannableString spanText1 = new SpannableString(step1Str);
        spanText1.setSpan(imageSpan1, step1Str.indexOf("#"), step1Str.indexOf("#") + 1,
                1);


        String step2Str = "2." + strStep;
        Drawable step2Drawable = this.getResources().getDrawable(R.mipmap.ai_polish_s);
        step2Drawable.setBounds(0, 0, step2Drawable.getMinimumWidth(), step2Drawable.getMinimumHeight());
        CenteredImageSpan imageSpan2 = new CenteredImageSpan(step2Drawable);
        SpannableString spanText2 = new SpannableString(step2Str);
        spanText2.setSpan(imageSpan2, step2Str.indexOf("#"), step2Str.indexOf("#") + 1,
                1);

        String step3Str = "3." + strStep;
        Drawable step3Drawable = this.getResources().getDrawable(R.mipmap.ai_translate_s);
        step3Drawable.setBounds(0, 0, step3Drawable.getMinimumWidth(), step3Drawable.getMinimumHeight());
        CenteredImageSpan imageSpan3 = new CenteredImageSpan(step3Drawable);
        SpannableString spanText3 = new SpannableString(step3Str);
        spanText3.setSpan(imageSpan3, step3Str.indexOf("#"), step3Str.indexOf("#") + 1,
                1);

        String step4Str = "4." + strStep;
        Drawable step4Drawable = this.getResources().getDrawable(R.mipmap.ai_summary_s);
        step4Drawable.setBounds(0, 0, step4Drawable.getMinimumWidth(), step4Drawable.getMinimumHeight());
        CenteredImageSpan imageSpan4 = new CenteredImageSpan(step4Drawable);
        SpannableString spanText4 = new SpannableString(step4Str);
        spanText4.setSpan(imageSpan4, step4Str.indexOf("#"), step4Str.indexOf("#") + 1,
                1);

        binding.step1Text.setText(spanText1);
        binding.step2Text.setText(spanText2);
        binding.step3Text.setText(spanText3);
        binding.step4Text.setText(spanText4);

        // Each step plays the video listed for it; a step with none shows its text alone.
        ScalableVideoView[] videos = {binding.video1, binding.video2, binding.video3, binding.video4};
        // Ids beyond the four video views are ignored.
        for (int i = 0; i < videoResIds.size() && i < videos.length; i++) {
            setupVideo(videos[i], videoResIds.get(i), i);
        }
    }

    /**
     * Appends this step's listeners to the lists, so index must equal the number of earlier calls.
     * Otherwise get(index) returns another step's listener or throws.
     */
    public final void setupVideo(ScalableVideoView video, int resId, final int index) {
        preparedListeners.add(new AutoStartPreparedListener(resId));
        completionListeners.add(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mp) {
                // reload the clip so it plays again from the start
                try {
                    // An IOException while reloading is swallowed, which leaves the clip stopped
                    // after its current run.
                    video.setRawData(resId);
                    video.mMediaPlayer.setOnPreparedListener(preparedListeners.get(index));
                    video.mMediaPlayer.prepare();
                    video.setOnCompletionListener(completionListeners.get(index));
                } catch (IOException ignored) {
                }
            }
        });
        try {
            video.setRawData(resId);
            video.mMediaPlayer.setOnPreparedListener(preparedListeners.get(index));
            video.mMediaPlayer.prepare();
            // The completion listener is attached only after setRawData and prepare succeed. If
            // either throws, the IOException is swallowed and the clip gets no completion
            // listener, so it will not repeat.
            video.setOnCompletionListener(completionListeners.get(index));
        } catch (IOException ignored) {
        }
    }
}
