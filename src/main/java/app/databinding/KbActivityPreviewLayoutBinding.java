/*
 * Holds the views of the trial screen's layout, each in a final field set once by the constructor.
 * Parameters are named after view ids and stored under other names: clBottomLayout as inputPanel,
 * clPrompt as promptButton, edittext as questionInput, flLayout as inputContainer, ivTriangle as
 * promptIcon, lottieView as finishHint and tvText as stepText.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * AI keyboard trial screen: the question field in its bottom panel, the prompt bubble and the
 * step text.
 */
public abstract class KbActivityPreviewLayoutBinding extends ViewDataBinding {

   public final ConstraintLayout inputPanel;

   public final ConstraintLayout promptButton;

   public final EditText questionInput;

   public final FrameLayout inputContainer;

   public final ImageView promptIcon;

   public final LottieAnimationView finishHint;

   public final ConstraintLayout rootLayout;

   public final TextView stepText;

   /**
    * Callers must pass the views in this order; swapping two views of the same type, such as the
    * three ConstraintLayouts, compiles but fills the wrong fields.
    */
   public KbActivityPreviewLayoutBinding(View root, ConstraintLayout clBottomLayout,
      ConstraintLayout clPrompt, EditText edittext, FrameLayout flLayout, ImageView ivTriangle,
      LottieAnimationView lottieView, ConstraintLayout rootLayout, TextView tvText) {
    super(null, 0, root);
    this.inputPanel = clBottomLayout;
    this.promptButton = clPrompt;
    this.questionInput = edittext;
    this.inputContainer = flLayout;
    this.promptIcon = ivTriangle;
    this.finishHint = lottieView;
    this.rootLayout = rootLayout;
    this.stepText = tvText;
  }
}
