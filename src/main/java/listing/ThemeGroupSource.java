package listing;

import ai.keyboard.ime.theme.bean.CustomThemeItem;

import java.util.ArrayList;

/**
 * A named group of themes in the theme lists.
 */
public interface ThemeGroupSource {
    ArrayList<CustomThemeItem> getItems();

    void clear();
}
