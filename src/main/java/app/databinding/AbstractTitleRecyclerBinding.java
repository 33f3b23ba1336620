/*
 * Base binding for a screen with a back icon above a RecyclerView; the subclass constructor
 * supplies both views once as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTitleRecyclerBinding extends ViewDataBinding {

   public final ImageView backIcon;

   public final RecyclerView recyclerView;

   public AbstractTitleRecyclerBinding(View root, ImageView backIcon,
      RecyclerView recyclerView) {
    super(null, 0, root);
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
  }
}
