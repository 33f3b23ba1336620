/*
 * Binds a language row whose root is a LinearLayout. It maps three slots and passes the checkbox
 * and display-name text to the base class. It then stores itself on the root, marks itself dirty
 * and requests a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class LanguageItemBinding extends AbstractLanguageItemBinding  {

  /**
   * Slot 1 is the display-name text and slot 2 the enabled checkbox; slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_foto_language_item_display_name, 1);
    viewIdMap.put(R.id.cb_foto_language_item_enabled, 2);
  }


  public long dirtyFlags = -1L;

  public LanguageItemBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(rootView, 3, viewIdMap));
  }

  private LanguageItemBinding(View rootView, Object[] bindings) {
    // The checkbox comes from slot 2 and the text from slot 1, the reverse of their order in the
    // map.
    super(rootView, (CheckBox) bindings[2], (TextView) bindings[1]);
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
