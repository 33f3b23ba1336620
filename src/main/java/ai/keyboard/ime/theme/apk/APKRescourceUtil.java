/*
 * Loads every theme drawable eagerly, by name, from the resources of the package the given context
 * belongs to, and can also look up single strings by name. The constructor fills drawables slot by
 * slot through resourceNames. clear() drops the drawables and the context, after which both
 * loaders return null. A missing resource, a failed lookup or an out-of-memory error leaves a null
 * instead of throwing.
 */
package ai.keyboard.ime.theme.apk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Loads the theme drawables and strings from the resources of a theme package context.
 */
public class APKRescourceUtil {
    /**
     * Slot i holds the drawable named resourceNames[i].
     */
    public Drawable[] drawables = new Drawable[resourceNames.length];
    public Context context;

    public StateListDrawable stateDrawable;

    /**
     * Each name's position is its slot in drawables, so inserting or reordering a name shifts
     * every later slot; the trailing numbers mark those positions.
     */
    public static final String[] resourceNames = {

            "btn_keyboard_key",//0
            "btn_keyboard_key_functional",//1
            "btn_keyboard_key_popup",//2
            "btn_keyboard_key_space",//3
            "keyboard_popup_panel_background",//4
            "ai_close_keyboard",//5
            "ai_delete_icon",//6
            "ai_enter_icon",//7
            "ai_shift_off_icon",//8
            "ai_shift_on_icon",//9
            "ai_theme_background",//10
            "ai_more_bg_icon",//11
            "ai_line_vertical",//12
            "ai_smile_on_icon",//13
            "ai_smile_off_icon",//14
            "ai_facekeyboard_off_face",//15
            "ai_facekeyboard_on_face",//16
            "ai_heart_on_icon",//17
            "ai_heart_off_icon",//18
            "ai_pic_normal_on_icon",//19
            "ai_pic_normal_off_icon",//20
            "ai_ads_icon",//21
            "ai_ads_normal_icon",//22
            "fun_line_vertical",//23
            "close_candidate_icon",//24
            "ai_background_tab",//25
            "ai_language_switch_key",//26
            "sym_keyboard_zwnj",//27
            "sym_keyboard_zwj",//28
            "sym_keyboard_search",//29
            "sym_keyboard_smiley",//30
            "sym_keyboard_tab",//31
            "setting_index_theme",//32
            "setting_index_language",//33
            "setting_index_rate_us",//34
            "setting_index_setting",//35
            "setting_index_theme_back",//36
    };

    public APKRescourceUtil(Context context) {
        this.context = context;
        // Runs once per instance and loads all 37 names; a name with no matching drawable leaves
        // its slot null.
        for (int i = 0; i < drawables.length; i++) {

            drawables[i] = loadDrawable(resourceNames[i]);
        }
    }

    public final void clear() {
        for (int i = 0; i < drawables.length; i++) {

            drawables[i] = null;
        }
        context = null;
    }

    public final Drawable loadDrawable(String resourceName) {
        Drawable drawable = null;

        // A null name, or an instance whose context was cleared, returns null without touching the
        // package manager.
        if (context != null && resourceName != null) {
            try {
                // These are the resources of the context's own package, so a theme package context
                // makes this read that package's drawables.
                Resources resources = context.getPackageManager()
                        .getResourcesForApplication(context.getPackageName());
                int id = resources.getIdentifier(resourceName, "drawable", context.getPackageName());
                // getIdentifier returns 0 when the package has no drawable with that name.
                if (id != 0) {
                    drawable = resources.getDrawable(id);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }

        return drawable;
    }

    public final String loadString(String stringName) {
        String string = null;

        // Looks up a string resource the same way loadDrawable looks up a drawable, returning null
        // when none is found or the lookup fails.
        if (context != null) {
            try {
                Resources resources = context.getPackageManager()
                        .getResourcesForApplication(context.getPackageName());
                int id = resources.getIdentifier(stringName, "string", context.getPackageName());
                if (id != 0) {
                    string = resources.getString(id);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return string;
    }
}
