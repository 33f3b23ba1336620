/*
 * Gathers small static helpers: null-tolerant equality for objects and arrays, a hash-combining
 * step, reading an asset into one string, mapping the keyboard's enabled and default state to an
 * int code, and starting the preview keyboard screen. The helpers share no state. getImeState asks
 * the system input method service through AiApp.instance.
 */
package app.util;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.PreviewKeyboardActivity;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import support.ImeStatusChecker;

public final class AssetFileReader {

    public static boolean objectsEqual(final Object first, final Object second) {
        // Two nulls are equal and one null is not; otherwise the first object's equals decides.
        return (first == null) ? second == null : first.equals(second);
    }

    /**
     * The comparison is shallow: nested arrays go through equals and so compare by reference. For
     * example, {1, null} vs {1, null} is true, while {1} vs {1, 2} fails on length.
     */
    public static boolean arraysEqual(final Object[] first, final Object[] second) {
        if (first == null) {
            return second == null;
        }
        if (second == null || first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            if (!objectsEqual(first[i], second[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lines are joined with their line breaks dropped, so "ab\ncd" becomes "abcd". An empty asset
     * gives "", and a missing asset or read error gives null after the stack trace is printed.
     */
    public static String readAssetText(Context context,String fileName) {
        StringBuilder allBuilder = new StringBuilder("");
        // The reader is closed however the try ends.
        try (BufferedReader bufReader = new BufferedReader(
                new InputStreamReader(context.getResources().getAssets().open(fileName)))) {
            String line = "";
            while ((line = bufReader.readLine()) != null) allBuilder.append(line);
            return allBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getImeState (){
        InputMethodManager imeManager = (InputMethodManager) AiApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isIMEEnabled = ImeStatusChecker.isImeEnabled(AiApp.instance, imeManager);
        boolean isIMEActive = ImeStatusChecker.isImeDefault(AiApp.instance, imeManager);

        // Codes: neither enabled nor default gives 0, enabled only gives 1, and both give 3. The
        // one remaining case, default but not enabled, falls through to 4; 2 is never returned.
        if (!isIMEEnabled && !isIMEActive) {
            return 0;
        }  else if (isIMEEnabled && !isIMEActive) {
            return 1;
        } else  if (isIMEEnabled && isIMEActive) {
            return 3;
        }
        return 4;
    }

    public static int hashCombine(int hash, Object obj) {
        // Meant to be chained as hashCombine(hashCombine(seed, a), b), with null counting as 0.
        // For example, hash 1 and a hashCode of 5 give 42; int overflow wraps without error.
        return 37 * hash + (obj != null ? obj.hashCode() : 0);
    }

    /**
     * 打开预览键盘
     */
    public static void openPreviewKeyboard(Context context) {
        Intent intent = new Intent(context, PreviewKeyboardActivity.class);
        context.startActivity(intent);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
