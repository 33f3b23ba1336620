package app.util;

import ai.keyboard.ime.ui.KeyboardPipInfoWindowActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.material.R;

import java.io.File;

/**
 * Holds no fields, so INSTANCE and SECONDARY_INSTANCE behave identically.
 */
public final class AppUtils2 {

    /**
     * Array of the attributes we will need to find.
     */
    public static final int[] CARD_VIEW_ATTRS = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
    };

    public static final AppUtils2 SECONDARY_INSTANCE = new AppUtils2();

    /**
     * Deletes children first so each directory is empty when its own delete runs. The result
     * reports only this file's delete. A child that could not be removed makes its parent's delete
     * fail too. If listFiles returns null, only the delete is attempted.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    public static int readKeyboardLayoutId(SharedPreferences sp) {
        // The layout id is stored as a string. A missing key parses the default, and an unparsable
        // value yields 0 instead of throwing.
        String resId = sp.getString("pref_keyboard_layout_20110916", "19");
        try {
            return Integer.valueOf(resId);
        } catch (Exception e) {
            return 0;
        }
    }

    public static final AppUtils2 INSTANCE = new AppUtils2();

    /**
     * Starts the info screen only while firstPageShown is false and the tap is not a rapid repeat.
     * The returned flag is read after startActivity, and this method never sets it.
     */
    public static boolean showPipInfoOnce(Context context) {
        if (!LanguageConfig.firstPageShown) {
            if (!AppUtils.isRapidClick()) {
                Intent intent = new Intent(context, KeyboardPipInfoWindowActivity.class);
                context.startActivity(intent);
            }
        }
        return LanguageConfig.firstPageShown;
    }
}
