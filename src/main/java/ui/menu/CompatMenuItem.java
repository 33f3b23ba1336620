/*
 * Extends MenuItem with action-view control, shortcut modifiers, tooltip, content description,
 * icon tint and an androidx ActionProvider. This lets callers use one type across platform
 * versions. Several setters return the item so calls can be chained, and the support setters
 * return CompatMenuItem so further support calls need no cast.
 */
package ui.menu;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.ActionProvider;

public interface CompatMenuItem extends MenuItem {

    boolean expandActionView();

    boolean collapseActionView();

    View getActionView();

    /**
     * Unlike setShowAsActionFlags below, this variant returns nothing and cannot be chained.
     */
    void setShowAsAction(int actionEnum);

    MenuItem setShowAsActionFlags(int actionEnum);

    MenuItem setActionView(View view);

    MenuItem setActionView(int resId);

    MenuItem setAlphabeticShortcutAndModifiers(char alphaChar, int alphaModifiers);

    MenuItem setNumericShortcutAndModifiers(char numericChar, int numericModifiers);

    boolean isActionViewExpanded();

    CompatMenuItem setSupportTooltipText(CharSequence tooltipText);

    ActionProvider getSupportActionProvider();

    CompatMenuItem setSupportActionProvider(ActionProvider actionProvider);

    CompatMenuItem setSupportContentDescription(CharSequence contentDescription);

    MenuItem setSupportIconTintList(ColorStateList colorStateList);

    MenuItem setSupportIconTintMode(PorterDuff.Mode mode);
}
