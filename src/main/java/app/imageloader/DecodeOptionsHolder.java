/*
 * Two empty types; neither holds fields or logic.
 */
package app.imageloader;

public final class DecodeOptionsHolder {
  public DecodeOptionsHolder(DecodeOptions options) {}

  public static final class DecodeOptions {

    public DecodeOptions() {
    }
  }
}
