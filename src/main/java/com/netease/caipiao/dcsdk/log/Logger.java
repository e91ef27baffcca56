package com.netease.caipiao.dcsdk.log;

import android.util.Log;

/**
 * Debug log of the data-collection SDK: messages are written to logcat under "dcsdk-" + tag, only
 * while the debug switch is on (off by default; the circle tool's debug menu turns it on).
 */
public final class Logger {
    private static volatile boolean debugSwitchOn;

    private Logger() {
    }

    public static void setDebugSwitchOn(boolean on) {
        debugSwitchOn = on;
    }

    /** Logs String.format(format, args), or format as is when there are no args. */
    public static void debug(String tag, String format, Object... args) {
        if (!debugSwitchOn) {
            return;
        }
        String message;
        try {
            message = args == null || args.length == 0 ? format : String.format(format, args);
        } catch (RuntimeException e) {
            message = format;
        }
        Log.d("dcsdk-" + tag, String.valueOf(message));
    }
}
