package billing;

import ai.keyboard.ime.AiApp;

import android.content.Context;

/**
 * The plan the user has bought: "weekly", "monthly", "yearly" or "lifetime"; "" for none.
 */
public final class SubscriptionUtil {

    public static boolean isSubscribed() {
        return !AiApp.instance.getSharedPreferences("billing", Context.MODE_PRIVATE)
                .getString("subscription", "").isEmpty();
    }

    public static void saveSubscription(String plan) {
        AiApp.instance.getSharedPreferences("billing", Context.MODE_PRIVATE)
                .edit().putString("subscription", plan).apply();
    }
}
