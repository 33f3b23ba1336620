/*
 * Turns stored emoji codes into displayable text; each code is a hexadecimal code point, and
 * several can be joined by commas.
 */
package ai.keyboard.ime.emoji;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class EmojiUtils {


    /**
     * 传递进来的是unicode的编码，支持带","号分割的多个emoji字符串
     */
    public static Spannable convertEmojiUnicodeToSpannable(String unicodeString) {
        // Parts that fail to parse are skipped, so "263a,zz" yields only the character for 0x263A.
        String[] parts = unicodeString.split(",");
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        for (String part : parts) {
            // 替换为实际的emoji字符
            String emoji = getEmojiFromUnicode(part);
            if (emoji != null) {
                spannableString.append(emoji);
            }
        }

        return spannableString;
    }

    // 辅助方法，将十六进制 Unicode 转换为 Emoji 字符
    private static String getEmojiFromUnicode(String unicodeDecimal) {
        try {
            // 先将十六进制数字转换为整数
            int codePoint = Integer.parseInt(unicodeDecimal, 16);
            // 将整数转换为 Unicode 字符串
            return new String(Character.toChars(codePoint));
        } catch (NumberFormatException e) {
            // Returning null tells the caller to skip this part instead of failing the whole
            // string.
            e.printStackTrace();
            return null;
        }
    }



}
