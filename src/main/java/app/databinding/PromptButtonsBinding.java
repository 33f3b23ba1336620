/*
 * Binds a LinearLayout of four prompt buttons on top of AbstractEmptyBinding, which exposes no
 * child views. The constructor maps five slots and casts slots 1 to 4 as Button locals. It then
 * tags the root with this binding and requests a rebind that only clears dirtyFlags.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class PromptButtonsBinding extends AbstractEmptyBinding  {

  /**
   * Maps four button IDs to slots 1 to 4; slot 0 is the root LinearLayout.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.bt_ask_question, 1);
    viewIdMap.put(R.id.bt_polish_text, 2);
    viewIdMap.put(R.id.bt_summarize_the_text, 3);
    viewIdMap.put(R.id.bt_translate, 4);
  }


  public long dirtyFlags = -1L;

  public PromptButtonsBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 5, viewIdMap));
  }

  private PromptButtonsBinding(View rootView, Object[] bindings) {
    super(rootView);
    // The binding does not expose these buttons; the casts check that each slot holds a Button and
    // throw ClassCastException otherwise.
    Button askQuestionButton = (Button) bindings[1];
    Button polishTextButton = (Button) bindings[2];
    Button summarizeButton = (Button) bindings[3];
    Button translateButton = (Button) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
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
