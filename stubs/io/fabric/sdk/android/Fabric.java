package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Crash-report service stand-in: starting it does nothing and nothing is ever sent.
 */
public class Fabric {

    public static void with(Context context, Crashlytics crashlytics) {
    }
}
