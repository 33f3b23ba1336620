/*
 * Base binding for a checkable row. It exposes the checkbox, move icon, content text and title
 * text as final fields, which a subclass fills once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCheckableItemBinding extends ViewDataBinding {

   public final AppCompatCheckBox checkBox;

   public final ImageView moveIcon;

   public final TextView contentText;

   public final TextView titleText;

   /**
    * Both TextViews share a type, so content and title arguments passed in swapped order still
    * compile but bind the wrong views.
    */
   public AbstractCheckableItemBinding(View root, AppCompatCheckBox checkBox,
      ImageView moveIcon, TextView contentText, TextView titleText) {
    super(null, 0, root);
    this.checkBox = checkBox;
    this.moveIcon = moveIcon;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
