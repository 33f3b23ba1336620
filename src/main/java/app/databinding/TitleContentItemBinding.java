/*
 * Binds a title-and-content row with an add icon by mapping four slots. Slots 3, 2 and 1 go to
 * AbstractTitleContentBinding as icon, content and title. The root is tagged with this binding
 * before a rebind that only clears dirtyFlags.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class TitleContentItemBinding extends AbstractTitleContentBinding  {

  /**
   * The title, content and add icon IDs map to slots 1, 2 and 3; slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.tv_content, 2);
    viewIdMap.put(R.id.iv_add, 3);
  }


  public long dirtyFlags = -1L;

  public TitleContentItemBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 4, viewIdMap));
  }

  private TitleContentItemBinding(View rootView, Object[] bindings) {
    // Arguments run from slot 3 down to slot 1 to match the base order of icon, content, title.
    super(rootView, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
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
