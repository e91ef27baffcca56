/*
 * Reads the low-volume report settings from Firebase Remote Config once, at class initialisation.
 * Later activations don't change these finals, and keys with no value yield false or 0.
 */
package com.galviza.func.lantaren.ui.room.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class LowDecibelConfig {
    public static long INTERVAL_MINUTES;
    public static final boolean ENABLED;
    public static final long MIN_DURATION;
    public static final long REPORT_INTERVAL;

    static {
        ENABLED = FirebaseRemoteConfig.getInstance().getBoolean("voice_report_enable");
        MIN_DURATION = FirebaseRemoteConfig.getInstance().getLong("voice_report_min");
        REPORT_INTERVAL = FirebaseRemoteConfig.getInstance().getLong("voice_report_interval");
    }
}
