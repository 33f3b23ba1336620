package app.ui.handlers;

import android.content.SharedPreferences;

import com.google.android.datatransport.Transformer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

/**
 * Data-transport transformer. apply expects a CrashlyticsReport, and any other object throws
 * ClassCastException.
 */
public final class CrashReportTransformer implements Transformer {
  @Override
  public Object apply(Object report) {
    return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) report);
  }

  public static void putPreference(SharedPreferences preferences, String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }
}
