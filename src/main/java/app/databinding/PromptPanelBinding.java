/*
 * Binds a prompt panel on top of KbActivityPreviewLayoutBinding by mapping eight slots: constraint
 * layouts, an edit field, a frame layout, an image, a Lottie animation view and a text. All eight,
 * slot 0 included, go to the superclass. Its inherited rootLayout then has its tag cleared before
 * the binding tags the root view and requests a rebind.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class PromptPanelBinding extends KbActivityPreviewLayoutBinding  {

  /**
   * Maps seven IDs to slots 1 to 7; slot 0, the root ConstraintLayout, is passed as the seventh
   * argument below.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cl_prompt, 1);
    viewIdMap.put(R.id.tv_text, 2);
    viewIdMap.put(R.id.lottieView, 3);
    viewIdMap.put(R.id.iv_triangle, 4);
    viewIdMap.put(R.id.cl_bottom_layout, 5);
    viewIdMap.put(R.id.fl_layout, 6);
    viewIdMap.put(R.id.edittext, 7);
  }


  public long dirtyFlags = -1L;

  public PromptPanelBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 8, viewIdMap));
  }

  private PromptPanelBinding(View rootView, Object[] bindings) {
    // Argument order follows the superclass, not the slots: 5, 1, 7, 6, 4, 3, 0, 2.
    super(rootView, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1], (EditText) bindings[7], (FrameLayout) bindings[6], (ImageView) bindings[4], (LottieAnimationView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
    // rootLayout is inherited from the superclass rather than cast here, as the sibling bindings
    // do.
    rootLayout.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    synchronized(this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

}
