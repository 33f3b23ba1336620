package app.ui.handlers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * Supplies a version string to Firebase platform info. The extract argument must be an Android
 * Context, or the cast throws.
 */
public final class AppVersionExtractor implements LibraryVersionComponent.VersionExtractor {
  @Override
  public String extract(Object context) {
    return FirebaseCommonRegistrar.c((Context) context);
  }

  public static String joinWithFragment(String prefix, Fragment fragment, String suffix) {
    return prefix + fragment + suffix;
  }

  public static StringBuilder startBuilder(String text) {
    return new StringBuilder().append(text);
  }
}
