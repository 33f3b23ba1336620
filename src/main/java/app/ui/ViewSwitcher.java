/*
 * Shows one view at a time inside the container layout. Each view class is built reflectively on
 * first use and then reused from a soft-reference cache keyed by simple class name. The shared
 * instance comes from SingletonHolder, and container must be set before showView, because both
 * construction and attachment use it. clearCache empties the cache and forgets the current view,
 * so the next showView builds a fresh one.
 */
package app.ui;

import ai.keyboard.ime.ui.SettingIndex.SettingIndexView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Iterator;
import java.util.Map;

public final class ViewSwitcher {

    /**
     * Static, so cached views outlive any single container and are shared by every instance.
     */
    public static SoftCache<String, View> cache = new SoftCache<>();
    public RelativeLayout container;

    public View currentView;

    public static final class SingletonHolder {
        public static final ViewSwitcher INSTANCE = new ViewSwitcher();
    }

    public final void showView(Class<? extends View> c) {
        // no need to check, if same class and still in this container (a new input view has
        // another)
        if (currentView != null &&
            currentView.getClass() == c &&
            currentView.getParent() == container &&
            !(currentView instanceof SettingIndexView)) {
            // SettingIndexView is excluded from this check, so asking for it again always repeats
            // the attach steps below.
            return;
        }

        View view = null;
        String className = c.getSimpleName();
        if (cache.containsKey(className)) {
            view = cache.get(className);
        } else {
            try {
              // The view class needs a public constructor taking a single Context. If reflection
              // fails, the error is printed and view stays null.
              view = c.getConstructor(Context.class).newInstance(
                  container.getContext());

              cache.put(className, view);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
        }

      // cannot load view from cache or constructor
        if (view == null) {
            currentView = null;
            // The container keeps whatever it was showing, but currentView is reset, so the next
            // call never takes the early return.
            return;
        }

        // clear all views
        container.removeAllViews();

        // ensure layout params
        if (view.getLayoutParams() == null) {
            // A view reused from the cache keeps the layout params it already had. Only a view
            // with none gets full-size RelativeLayout params.
            view.setLayoutParams(new RelativeLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // ensure view is not attached
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        // add view
        container.addView(view);
        // Set only after the view is attached, so the early-return check compares against the view
        // that is actually in the container.
        currentView = view;
    }

    public final void clearCache() {
        // Each soft reference is cleared before the map is emptied, so cached views become
        // unreachable through the cache at once instead of waiting for the collector.
        for (Iterator iterator = cache.referenceMap.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((SoftCache.SoftValue) entry.getValue()).clear();
        }
        cache.referenceMap.clear();
        currentView = null;
    }
}
