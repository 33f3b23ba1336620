/*
 * Base binding for layouts that expose only their root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyBinding extends ViewDataBinding {

  public AbstractEmptyBinding(View root) {
    super(null, 0, root);
  }
}
