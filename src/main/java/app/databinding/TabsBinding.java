/*
 * Binds a tabbed screen by mapping seven slots. The back icon, favorite icon, TabLayout and
 * ViewPager2 go to AbstractTabsBinding, and the title bar layout and title text are cast locally.
 * The root gets this binding as a tag and a rebind is requested; executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding extends AbstractTabsBinding  {

  /**
   * Maps six IDs to slots 1 to 6, with slot 0 for the root.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cl_title, 1);
    viewIdMap.put(R.id.iv_back, 2);
    viewIdMap.put(R.id.iv_title, 3);
    viewIdMap.put(R.id.iv_favorite, 4);
    viewIdMap.put(R.id.table_layout, 5);
    viewIdMap.put(R.id.viewpager2, 6);
  }


  public long dirtyFlags = -1L;

  public TabsBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 7, viewIdMap));
  }

  private TabsBinding(View rootView, Object[] bindings) {
    // Slots 2 and 4 are both ImageView, and their order here decides which becomes backIcon and
    // which favoriteIcon.
    super(rootView, (ImageView) bindings[2], (ImageView) bindings[4], (TabLayout) bindings[5], (ViewPager2) bindings[6]);
    ConstraintLayout titleLayout = (ConstraintLayout) bindings[1];
    TextView titleView = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // A value of 1 marks a pending rebind; requestRebind below leads to executeBindings, which
      // sets it back to 0.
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
