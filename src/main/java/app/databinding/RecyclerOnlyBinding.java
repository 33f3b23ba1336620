/*
 * Binds a layout that holds only a RecyclerView inside a root ConstraintLayout. It maps two slots,
 * gives slot 1 to the base class and tags the root with this binding. The rebind it then requests
 * only clears dirtyFlags.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerOnlyBinding extends AbstractRecyclerBinding  {

  /**
   * A single ID maps to slot 1; slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.recyclerView, 1);
  }


  public long dirtyFlags = -1L;

  public RecyclerOnlyBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 2, viewIdMap));
  }

  private RecyclerOnlyBinding(View rootView, Object[] bindings) {
    super(rootView, (RecyclerView) bindings[1]);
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

  /**
   * Reads the flag under the same lock as executeBindings, so it returns true only until that
   * first clearing pass.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

}
