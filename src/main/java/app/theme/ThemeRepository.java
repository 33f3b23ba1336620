/*
 * Builds and caches the theme list that the theme code reads: six built-in keyboard themes from
 * KeyboardDefaults, followed by custom themes parsed from the saved diy_wallpaper_theme json file.
 * getPresetThemes fills the list on first use and reuses it afterwards, and getCustomThemes caches
 * its parse result the same way. One shared instance is reached through InstanceHolder.
 */
package app.theme;

import ai.keyboard.ime.theme.bean.CustomThemeItem;

import com.android.inputmethod.keyboard.KeyboardDefaults;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ThemeRepository {


    public ArrayList<CustomThemeItem> presetThemes = new ArrayList<>();
    public ArrayList<CustomThemeItem> customThemes = new ArrayList<>();

    /*
     * Custom themes are read from the saved json file.
     */
    public final ArrayList<CustomThemeItem> getCustomThemes() {
        if(customThemes == null) {
            customThemes = new ArrayList<>();
        }
        // Only an empty list triggers a read, so a missing or empty file is read again on every
        // call.
        if (customThemes.size() == 0) {
            String json = ThemeUtils.readJsonFile("diy_wallpaper_theme");
            if (json.length() == 0) {
                return customThemes;
            }
            try {
                // If parsing throws, the earlier empty list stays in place and is returned.
                customThemes = ThemeUtils.parseThemeItems(new JSONArray(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return customThemes;
    }

    public final ArrayList<CustomThemeItem> getPresetThemes() {
        if(presetThemes == null) {
            presetThemes = new ArrayList<>();
        }
        if(presetThemes.size() == 0) {
            fillPresetThemes();
        }
        if (presetThemes.size() < 2) {
            presetThemes.clear();
            fillPresetThemes();
        }
        return presetThemes;
    }

    public final void fillPresetThemes() {
        // the six built-in keyboard themes come first
        for (int i=0; i<6; i++) {
            KeyboardDefaults preset = KeyboardDefaults.themes[i];

            CustomThemeItem description = new CustomThemeItem();
            // The themeId is used as both sortOrder and versionCode. ThemeUtils.parseThemeGroups
            // later finds presets by this sortOrder turned into a string.
            description.sortOrder = preset.themeId;
            description.versionCode = description.sortOrder;
            description.previewUrl = preset.themeName;
            description.backgroundType = 0;
            description.themeKey = preset.menuImage;
            description.title = preset.previewImage;
            presetThemes.add(description);
        }

        // Custom themes are appended after the six presets, so the combined list has six entries
        // plus the custom count.
        customThemes = getCustomThemes();
        if (customThemes != null) {
            for (int i=0; i<customThemes.size(); i++) {
                presetThemes.add(customThemes.get(i));
            }
        }
    }

    /**
     * The nested holder class is initialized on first access, which creates the single instance
     * lazily and once under the JVM's class-initialization rules.
     */
    public final static class InstanceHolder {
        public final static ThemeRepository instance = new ThemeRepository();
    }
}
