/*
 * Binds the editable list screen on top of MyFavoriteBinding. The constructor maps ten slots from
 * the inflated tree and passes seven of them, six icons and the RecyclerView, to the superclass.
 * It casts the title layout and title text slots locally, then tags the root with this binding and
 * flags a rebind; executeBindings only resets dirtyFlags to zero.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class EditableListBinding extends MyFavoriteBinding  {

  /**
   * Maps view IDs to slots 1 to 9; slot 0 is the root ConstraintLayout, so the count of 10 below
   * covers slot 0 plus these nine.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cl_title, 1);
    viewIdMap.put(R.id.iv_back, 2);
    viewIdMap.put(R.id.iv_title, 3);
    viewIdMap.put(R.id.iv_editor, 4);
    viewIdMap.put(R.id.iv_add, 5);
    viewIdMap.put(R.id.iv_finish, 6);
    viewIdMap.put(R.id.iv_delete, 7);
    viewIdMap.put(R.id.recyclerView, 8);
    viewIdMap.put(R.id.iv_fab, 9);
  }


  public long dirtyFlags = -1L;

  public EditableListBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 10, viewIdMap));
  }

  private EditableListBinding(View rootView, Object[] bindings) {
    // Arguments are taken from slots 5, 2, 7, 4, 9, 6 and 8 in that order, so changing the
    // superclass parameter order needs the same change here.
    super(rootView, (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[9], (ImageView) bindings[6], (RecyclerView) bindings[8]);
    // These local casts still throw ClassCastException if slot 1 or 3 holds another view type.
    ConstraintLayout titleLayout = (ConstraintLayout) bindings[1];
    TextView titleView = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    // Set under the lock so that hasPendingBindings, which reads the flag under the same lock,
    // sees 1 until executeBindings clears it.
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
