package analytics;

import ai.keyboard.ime.AiApp;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * The app's event log: each event, with its parameters as text, goes to Firebase Analytics.
 */
public final class Analytics2 {

    public static void logEvent(String name, Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        FirebaseAnalytics.getInstance(AiApp.instance).logEvent(name, bundle);
    }
}
