package app.ui.handlers;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * Same contract as the app extractor: the argument must be a Context, or the cast throws.
 */
public final class DeviceVersionExtractor implements LibraryVersionComponent.VersionExtractor {
  @Override
  public String extract(Object context) {
    return FirebaseCommonRegistrar.d((Context) context);
  }

  public static String concatObject(String prefix, Object value) {
    return prefix + value;
  }
}
