/*
 * Stand-in for the data binding runtime's mapper from a layout to its binding class, with the
 * lookups as the app's mapper names them (b for one root view, c for several).
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    /** The layout id for a root view's tag "layout/NAME_0", or 0. */
    public abstract int getLayoutId(String tag);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
