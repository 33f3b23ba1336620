/*
 * Stand-in for the data binding runtime's DataBindingUtil: binds a layout's root view through the
 * merged mapper, by the layout named in the root's tag.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    public static DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) sMapper.getDataBinder(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /**
     * The view's binding: the one already made for it, else a new one for the layout its tag
     * names. A view with no such tag throws IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object existing = root.getTag(ai.keyboard.inputmethod.chatbot.gpt.R.id.dataBinding);
        if (existing instanceof ViewDataBinding) {
            return (T) existing;
        }
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) sMapper.getDataBinder(root, layoutId);
    }
}
