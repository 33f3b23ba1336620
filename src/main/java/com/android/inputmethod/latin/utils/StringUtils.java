package com.android.inputmethod.latin.utils;

/**
 * Text helpers of the keyboard.
 */
public final class StringUtils {

    public static String newSingleCodePointString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
}
