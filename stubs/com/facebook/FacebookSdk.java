/*
 * Stand-in for the Facebook SDK core (com.facebook.android:facebook-core needs the old support
 * libraries and a Facebook app id, and reports to Facebook's servers). Initializing it does
 * nothing.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
