/*
 * Binds a screen with a title bar over a RecyclerView by mapping five slots. The back icon in slot
 * 2 and the RecyclerView in slot 4 go to AbstractTitleRecyclerBinding, and the title layout and
 * title text are cast locally. The root is then tagged with this binding, and the rebind requested
 * at the end only clears dirtyFlags.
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

public final class TitleRecyclerBinding extends AbstractTitleRecyclerBinding  {

  /**
   * Maps four IDs to slots 1 to 4, plus the root in slot 0.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cl_title, 1);
    viewIdMap.put(R.id.iv_back, 2);
    viewIdMap.put(R.id.iv_title, 3);
    viewIdMap.put(R.id.recyclerView, 4);
  }


  public long dirtyFlags = -1L;

  public TitleRecyclerBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 5, viewIdMap));
  }

  private TitleRecyclerBinding(View rootView, Object[] bindings) {
    super(rootView, (ImageView) bindings[2], (RecyclerView) bindings[4]);
    // Casting these slots checks their types, even though only the back icon and the list reach
    // fields.
    ConstraintLayout titleLayout = (ConstraintLayout) bindings[1];
    TextView titleView = (TextView) bindings[3];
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
    // Returns true between construction and the first executeBindings call.
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

}
