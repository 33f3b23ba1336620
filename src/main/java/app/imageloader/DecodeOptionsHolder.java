package app.imageloader;

import android.graphics.BitmapFactory;

/**
 * Neither this class nor DecodeOptions keeps any field or state.
 */
public final class DecodeOptionsHolder {
  public DecodeOptionsHolder(DecodeOptions options) {}

  public static final class DecodeOptions {

    public  DecodeOptions() {
      BitmapFactory.Options options = new BitmapFactory.Options();

    }
  }
}
