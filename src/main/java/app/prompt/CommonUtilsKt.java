/*
 * Stateless helpers: sRGB and linear colour conversion, reading a text asset and parsing it into
 * RecommendedPrompt entries, copying a hint from an enclosing view into EditorInfo, and small
 * string scanning and number parsing. Asset reading and JSON parsing catch their own IOException
 * and JSONException and print them. Callers then get an empty string, or a list holding the
 * entries parsed before the error, instead of an exception.
 */
package app.prompt;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommonUtilsKt {
    public static final int[] SCALABLE_ATTRS = {R.attr.scalableType};

    /**
     * Values up to 0.04045 use the linear segment and larger values use the 2.4 power curve. For
     * example, 0.04 gives 0.04 / 12.92, about 0.0031, which sits at the 0.0031308 threshold used
     * by linearToSrgb.
     */
    public static float srgbToLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear: 0.41666666 is 1/2.4, so 0.214 maps back to about 0.5.
     */
    public static float linearToSrgb(float f) {
        return f <= 0.0031308f ? f * 12.92f : (float) (Math.pow(f, 0.41666666f) * 1.055f - 0.055f);
    }

    /**
     * Skips self-suppression, because Throwable.addSuppressed throws IllegalArgumentException when
     * passed the same throwable.
     */
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }
    /**
     * Expects a JSON array of objects, each with an int "id" and string "title" and "prompt"
     * fields, and tags every prompt with tabKey. A missing or mistyped key stops parsing at that
     * element, and the entries added before it are kept.
     */
    public static ArrayList parsePrompts(String s, String tabKey) {
        ArrayList<RecommendedPrompt> promptArrayList = new ArrayList<>();
        // 解析 JSON 数组
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = (JSONObject) jsonArray.get(i);
                int id = obj.getInt("id");
                String title = obj.getString("title");
                String prompt = obj.getString("prompt");
                RecommendedPrompt item = new RecommendedPrompt(id, title, prompt, tabKey);
                promptArrayList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return promptArrayList;
    }

    /**
     * Reads the whole asset at path tab and decodes it as UTF-8. It returns "" if opening or
     * reading the asset fails.
     */
    public static String readAssetText(Context context, String tab) {
        String textContainer = "";
        AssetManager assetManager = context.getAssets();
        try {
            // 打开本地的 json 文件
            InputStream is = assetManager.open(tab);

            int length = is.available();

            byte[] buffer = new byte[length];

            is.read(buffer);

            is.close();

            textContainer = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return textContainer;
    }

    /**
     * Acts only when a connection exists and the editor supplied no hint. It walks up the parents
     * of the view given as the third argument and copies the hint of the first WithHint ancestor
     * into attribute.hintText. The walk stops at the first parent that is not a View, such as the
     * view root.
     */
    public static void setHintFromParent(InputConnection connection, EditorInfo attribute, View outAttrs) {
        if (null != connection && attribute.hintText == null) {
            ViewParent viewParent = outAttrs.getParent();
            while (viewParent instanceof View) {
                if (viewParent instanceof WithHint) {
                    attribute.hintText = ((WithHint) viewParent).getHint();
                    return;
                }
                viewParent = viewParent.getParent();
            }
        }
    }

    /**
     * Parses base-10 text and clamps the result to the range 0 to Integer.MAX_VALUE. Text that
     * cannot be parsed as a long, including null or values beyond long range, returns
     * defaultValue. For example, "-5" gives 0, "3000000000" gives 2147483647 and "abc" gives
     * defaultValue.
     */
    public static int parseIntOrDefault(int defaultValue, String text) {
        long p, max;

        try {
            p = Long.parseLong(text, 10);
        } catch (NumberFormatException unused) {
            return defaultValue;
        }
        if (p > Integer.MAX_VALUE) {
            max = Integer.MAX_VALUE;
        } else if (p < 0L) {
            max = 0L;
        } else {
            max = p;
        }


        return (int) max;
    }

    /**
     * Returns the index of the first character at or after start that appears in charsToMatch, or
     * str.length() if none does. For example, start 0 in "a=b" with "=;" gives 1.
     */
    public static int skipUntilAnyOf(int start, String str, String charsToMatch) {
        int i = start;

        int len = str.length();

        while (i < len && charsToMatch.indexOf(str.charAt(i)) == -1) {
            i++;
        }

        return i;
    }

    /**
     * Returns the first index at or after start whose character is neither a space nor a tab, or
     * the length if only such characters remain. For example, "  x" from 0 gives 2. A start at or
     * past the end is returned unchanged.
     */
    public static int skipSpaces(int start, String str) {
        int i = start;

        int length = str.length();

        while (i < length) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t') {
                break;
            }
            i++;
        }

        return i;
    }
}
