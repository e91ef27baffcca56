/*
 * Passes an uncaught exception's stack frames to AppLogger and flushes the log synchronously. It
 * then either hands the exception to defaultHandler or, when the message mentions libsobot.so,
 * keeps the current thread alive by running a message loop on it.
 */
package app.crash;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mars.xlog.Log;

import app.logging.AppLogger;

public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {

    /**
     * Set by the caller; when it is null, crashes not from libsobot.so stop after logging.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (e != null) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            if (stackTraceElements != null) {
                AppLogger.formatStackTrace("crash.uncaughtException", stackTraceElements, 0, 10);
            }
        }
        // The flush comes before any hand-off so that buffered log lines are written first.
        Log.appenderFlushSync(true);
        String exceptionMsg = e != null ? e.getMessage() : null;
        if (exceptionMsg != null && exceptionMsg.contains("libsobot.so")) {
            // Crashes from libsobot.so are not passed on: the looper is kept running instead.
            new Handler(Looper.getMainLooper()).post(
                    () -> Log.e("CrashHandler2", "libsobot.so crash kept off, looper continues"));
            try {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                Looper.loop();
            } catch (Exception e1) {
                // Only Exception subclasses thrown out of the loop re-enter this method,
                // recursively; an Error escapes.
                uncaughtException(Thread.currentThread(), e1);
            }
        } else if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
