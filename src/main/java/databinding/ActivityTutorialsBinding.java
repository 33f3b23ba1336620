/*
 * Holds the tutorial screen's views as final fields, all handed in through the constructor, so the
 * screen's code reaches them without looking them up: four step texts and four ScalableVideoView
 * players, step n paired with video n. The constructor is the only place they are set.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yqritc.scalablevideoview.ScalableVideoView;

/**
 * Tutorial screen: four steps, each a text and a video.
 */
public abstract class ActivityTutorialsBinding extends ViewDataBinding {

   public final TextView step1Text;

   public final TextView step2Text;

   public final TextView step3Text;

   public final TextView step4Text;

   public final ScalableVideoView video1;

   public final ScalableVideoView video2;

   public final ScalableVideoView video3;

   public final ScalableVideoView video4;

   public ActivityTutorialsBinding(View root, TextView step1Text, TextView step2Text,
      TextView step3Text, TextView step4Text, ScalableVideoView video1, ScalableVideoView video2,
      ScalableVideoView video3, ScalableVideoView video4) {
    // Only the root view goes up to ViewDataBinding, with no binding component and a zero count;
    // the eight views are kept in this class's own fields.
    super(null, 0, root);
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.step4Text = step4Text;
    this.video1 = video1;
    this.video2 = video2;
    this.video3 = video3;
    this.video4 = video4;
  }
}
