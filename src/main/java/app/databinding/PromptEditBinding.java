/*
 * Binds the prompt edit screen by mapping nine slots from the inflated tree. The two edit fields,
 * the back icon and the save text go to AbstractPromptEditBinding, while the title bar layout,
 * title text and two field labels are cast locally. The root then carries this binding under
 * R.id.dataBinding, dirtyFlags is set to 1 and a rebind is requested, whose executeBindings clears
 * the flag.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class PromptEditBinding extends AbstractPromptEditBinding  {

  /**
   * Maps eight IDs to slots 1 to 8; the count of 9 below adds slot 0, the root ConstraintLayout.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cl_title, 1);
    viewIdMap.put(R.id.iv_back, 2);
    viewIdMap.put(R.id.iv_title, 3);
    viewIdMap.put(R.id.tv_prompt_title, 4);
    viewIdMap.put(R.id.et_prompt_title, 5);
    viewIdMap.put(R.id.tv_prompt_content, 6);
    viewIdMap.put(R.id.et_prompt_content, 7);
    viewIdMap.put(R.id.tv_save, 8);
  }


  public long dirtyFlags = -1L;

  public PromptEditBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 9, viewIdMap));
  }

  private PromptEditBinding(View rootView, Object[] bindings) {
    // The content edit is slot 7 and the title edit slot 5, matching the base constructor's
    // content-first order; the back icon is slot 2 and the save text slot 8.
    super(rootView, (EditText) bindings[7], (EditText) bindings[5], (ImageView) bindings[2], (TextView) bindings[8]);
    ConstraintLayout titleLayout = (ConstraintLayout) bindings[1];
    TextView titleView = (TextView) bindings[3];
    // The labels sit in slots 4 and 6, each just before its edit field in map order.
    TextView promptContentLabel = (TextView) bindings[6];
    TextView promptTitleLabel = (TextView) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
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
