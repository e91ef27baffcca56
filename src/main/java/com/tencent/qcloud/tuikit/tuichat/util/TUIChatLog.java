package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

/**
 * Log of the chat module: every line goes to logcat under the tag "TUIChat-" + the caller's tag.
 */
public final class TUIChatLog {
    private static final String PREFIX = "TUIChat-";

    private TUIChatLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(PREFIX + tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
