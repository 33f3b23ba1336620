/*
 * Base binding for a layout whose only exposed view is a RecyclerView, set once by the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

   public final RecyclerView recyclerView;

   public AbstractRecyclerBinding(View root,
      RecyclerView recyclerView) {
    super(null, 0, root);
    this.recyclerView = recyclerView;
  }
}
