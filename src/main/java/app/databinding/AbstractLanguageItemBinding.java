/*
 * Base binding for a language row with a checkbox and a display-name text, both final and supplied
 * once by the subclass that maps them from the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLanguageItemBinding extends ViewDataBinding {

   public final CheckBox checkBox;

   public final TextView displayNameText;

   public AbstractLanguageItemBinding(View root, CheckBox checkBox,
      TextView displayNameText) {
    super(null, 0, root);
    this.checkBox = checkBox;
    this.displayNameText = displayNameText;
  }
}
