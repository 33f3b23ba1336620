/*
 * Binds the checkable row layout to the base class fields. The constructor maps the inflated tree
 * into a five-slot array and casts four slots into the checkbox, icon and text fields. It then
 * stores itself on the root view and marks itself dirty; executeBindings has no expressions to
 * evaluate and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

public final class CheckableItemBinding extends AbstractCheckableItemBinding  {

  /**
   * Maps each layout view ID to a slot index; slots 1 to 4 come from here, while slot 0 is the
   * root layout.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.checkbox, 1);
    viewIdMap.put(R.id.tv_title, 2);
    viewIdMap.put(R.id.tv_content, 3);
    viewIdMap.put(R.id.iv_move, 4);
  }


  /**
   * Guarded by this object's lock, and nonzero means a rebind is pending: it holds 1 after
   * construction and 0 once executeBindings has run.
   */
  public long dirtyFlags = -1L;

  public CheckableItemBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 5, viewIdMap));
  }

  private CheckableItemBinding(View rootView, Object[] bindings) {
    // Slot order differs from argument order: slot 1 is the checkbox, 4 the move icon, 3 the
    // content and 2 the title. A view of another type in any slot throws ClassCastException here.
    super(rootView, (AppCompatCheckBox) bindings[1], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on the root under its own key, apart from the plain tag cleared just
    // above.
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
