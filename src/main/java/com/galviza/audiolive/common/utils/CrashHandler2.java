/*
 * Uncaught-exception handler that writes the crash thread, message and stack trace to the xlog
 * log. It then flushes that log synchronously and hands the exception to defaultHandler when one
 * is set.
 */
package com.galviza.audiolive.common.utils;

import app.logging.AppLogger;

import com.tencent.mars.xlog.Log;

public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    public static CrashHandler2 instance;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        if (e != null) {
            String msg = "crash.uncaughtException.thread=" + t + " exMsg=" + e.getMessage() + " ex=" + e;
            Throwable throwable = e;
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            Log.e("CrashReleaseHandler", AppLogger.formatStackTrace(msg, stackTrace, 0, 100));
        }
        // Runs even when e is null, so pending log lines reach storage before the delegate runs.
        Log.appenderFlushSync(true);
        Thread.UncaughtExceptionHandler handler = this.defaultHandler;
        if (handler != null) {
            handler.uncaughtException(t, e);
        }
    }
}
