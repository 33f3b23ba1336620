package app.ui.handlers;

/**
 * String building helper.
 */
public final class DeviceVersionExtractor {

  public static String concatObject(String prefix, Object value) {
    return prefix + value;
  }
}
