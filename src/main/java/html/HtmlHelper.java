package html;

import android.text.Html;
import android.text.Spanned;

/**
 * Text with HTML markup, such as links, as styled text.
 */
public final class HtmlHelper {

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
