/*
 * Base binding for a subscription screen that exposes a frame layout, a RecyclerView, the
 * subscribe text and a constraint layout, all final and set once by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSubscribeBinding extends ViewDataBinding {

   public final FrameLayout frameLayout;

   public final RecyclerView recyclerView;

   public final TextView subscribeText;

   public final ConstraintLayout vipKeyboardLayout;

   /**
    * The parameters put the constraint layout first, unlike the field declarations, so subclasses
    * must pass views in this order.
    */
   public AbstractSubscribeBinding(View root,
      ConstraintLayout vipKeyboardLayout, FrameLayout frameLayout, RecyclerView recyclerView,
      TextView subscribeText) {
    super(null, 0, root);
    this.vipKeyboardLayout = vipKeyboardLayout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.subscribeText = subscribeText;
  }
}
