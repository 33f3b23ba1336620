package app.prompt;

import com.google.android.gms.measurement.internal.zzge;

/**
 * Small string and logging helpers that keep no state of their own.
 */
public final class MeasurementLogUtils {
  public static void logInfo(zzge service, String message) {
    service.zzaA().zzj().zza(message);
  }

  public static StringBuilder concatTwo(String first, String second) {
    return new StringBuilder().append(first).append(second);
  }

  public static String concatInt(String prefix, int value) {
    return prefix + value;
  }
}
