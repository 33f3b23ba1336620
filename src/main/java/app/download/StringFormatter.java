package app.download;

/**
 * Joins the parts of a path.
 */
public final class StringFormatter {

    public static String format(CharSequence first, String second, String third) {
        return first + second + third;
    }
}
