package com.tencent.trtcvoiceroom.model.impl.base;

import com.tencent.mars.xlog.Log;

/**
 * Log lines of the voice-room engine, written to the app's xlog.
 */
public class TRTCLogger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
