/*
 * Keeps a display name and a list of theme items; ThemeUtils creates these and fills them while
 * grouping parsed themes.
 */
package app.theme;

import ai.keyboard.ime.theme.bean.CustomThemeItem;

import listing.ThemeGroupSource;

import java.util.ArrayList;

public final class ThemeGroup implements ThemeGroupSource {

    public String name;
    /**
     * getItems hands back this same list, so callers that change it change the group.
     */
    public ArrayList<CustomThemeItem> items = new ArrayList<>();

    @Override
    public final ArrayList<CustomThemeItem> getItems() {
        return items;
    }

    @Override
    public final void clear() {

    }
}
