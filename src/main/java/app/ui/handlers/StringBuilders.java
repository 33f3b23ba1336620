/*
 * Static helpers that build strings by concatenation; a null value comes out as the text "null".
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;

/**
 * String building helpers.
 */
public final class StringBuilders {

  public static String joinWithFragment(String prefix, Fragment fragment, String suffix) {
    return prefix + fragment + suffix;
  }

  /**
   * Returns the builder so callers can keep appending; startBuilder("").append(5) gives "5".
   */
  public static StringBuilder startBuilder(String text) {
    return new StringBuilder().append(text);
  }

  public static String concatObject(String prefix, Object value) {
    return prefix + value;
  }
}
