package app.prompt;

/**
 * Small string helpers that keep no state of their own.
 */
public final class StringHelpers {
  public static StringBuilder concatTwo(String first, String second) {
    return new StringBuilder().append(first).append(second);
  }

  public static String concatInt(String prefix, int value) {
    return prefix + value;
  }
}
