/*
 * Base binding for a row with an add icon, a content text and a title text, each kept in a final
 * field set by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleContentBinding extends ViewDataBinding {

   public final ImageView addIcon;

   public final TextView contentText;

   public final TextView titleText;

   /**
    * The content text comes before the title text here; both are TextView, so callers must keep
    * this order.
    */
   public AbstractTitleContentBinding(View root, ImageView addIcon,
      TextView contentText, TextView titleText) {
    super(null, 0, root);
    this.addIcon = addIcon;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
