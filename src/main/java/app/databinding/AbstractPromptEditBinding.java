/*
 * Base binding for a prompt editor: edit fields for title and content, a back icon and a save
 * text, each stored once in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPromptEditBinding extends ViewDataBinding {

   public final EditText promptContentEdit;

   public final EditText promptTitleEdit;

   public final ImageView backIcon;

   public final TextView saveText;

   /**
    * The content edit comes before the title edit in the parameters; both are EditText, so a swap
    * compiles but crosses the two fields.
    */
   public AbstractPromptEditBinding(View root, EditText promptContentEdit,
      EditText promptTitleEdit, ImageView backIcon, TextView saveText) {
    super(null, 0, root);
    this.promptContentEdit = promptContentEdit;
    this.promptTitleEdit = promptTitleEdit;
    this.backIcon = backIcon;
    this.saveText = saveText;
  }
}
