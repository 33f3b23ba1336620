/*
 * Binds the subscription screen, the largest layout here with nineteen slots. Four views go to
 * AbstractSubscribeBinding: the VIP keyboard constraint layout, the frame layout, the RecyclerView
 * and the subscribe text. The remaining banner, card, image and text views are only cast to
 * locals. The constructor then tags the root with the binding, sets dirtyFlags to 1 and requests a
 * rebind, which executeBindings answers by clearing the flag.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SubscribeBinding extends AbstractSubscribeBinding  {

  /**
   * Maps eighteen IDs to slots 1 to 18; with slot 0 for the root, the array needs 19 entries, the
   * count passed below.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.iv_icon, 1);
    viewIdMap.put(R.id.iv_kb_name, 2);
    viewIdMap.put(R.id.tv_kb_desc, 3);
    viewIdMap.put(R.id.cl_subscribe_vip, 4);
    viewIdMap.put(R.id.cv_subscribe, 5);
    viewIdMap.put(R.id.banner_data, 6);
    viewIdMap.put(R.id.tv_1, 7);
    viewIdMap.put(R.id.tv_2, 8);
    viewIdMap.put(R.id.tv_3, 9);
    viewIdMap.put(R.id.tv_4, 10);
    viewIdMap.put(R.id.cl_vip_ai_keybaord, 11);
    viewIdMap.put(R.id.iv_vip_logo, 12);
    viewIdMap.put(R.id.tv_ai_keyboard, 13);
    viewIdMap.put(R.id.tv_unlock_all_funcations, 14);
    viewIdMap.put(R.id.tv_subscribe, 15);
    viewIdMap.put(R.id.tv_settings, 16);
    viewIdMap.put(R.id.recyclerView, 17);
    viewIdMap.put(R.id.fl_layout, 18);
  }


  /**
   * Starts at -1, with all bits set, until the constructor body overwrites it with 1.
   */
  public long dirtyFlags = -1L;

  public SubscribeBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 19, viewIdMap));
  }

  private SubscribeBinding(View rootView, Object[] bindings) {
    // The base constructor takes the constraint layout first, so slot 11 leads, followed by slots
    // 18, 17 and 15.
    super(rootView, (ConstraintLayout) bindings[11], (FrameLayout) bindings[18], (RecyclerView) bindings[17], (TextView) bindings[15]);
    ConstraintLayout bannerLayout = (ConstraintLayout) bindings[6];
    ConstraintLayout subscribeVipLayout = (ConstraintLayout) bindings[4];
    CardView subscribeCard = (CardView) bindings[5];
    ImageView iconImage = (ImageView) bindings[1];
    ImageView keyboardNameImage = (ImageView) bindings[2];
    ImageView vipLogoImage = (ImageView) bindings[12];
    TextView firstText = (TextView) bindings[7];
    TextView secondText = (TextView) bindings[8];
    TextView thirdText = (TextView) bindings[9];
    TextView fourthText = (TextView) bindings[10];
    TextView aiKeyboardText = (TextView) bindings[13];
    // Slot 3 is cast to ImageView, so the view behind that ID must be an ImageView or construction
    // fails with ClassCastException.
    ImageView keyboardDescImage = (ImageView) bindings[3];
    TextView settingsText = (TextView) bindings[16];
    TextView unlockAllText = (TextView) bindings[14];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Code that holds only the root view can get this binding back through this key.
    rootView.setTag(R.id.dataBinding, this);
    synchronized(this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }



  /**
   * No expressions are bound, so clearing the flag is the whole pass.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Returns true from construction until executeBindings has run once.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

}
