// Stand-in for Tencent Mars xlog's Log (com.tencent.mars.xlog.Log; the real one writes through a
// native appender): every call goes to android.util.Log. The appender calls are no-ops that
// succeed; setLevel filters what is written.
package com.tencent.mars.xlog;

public class Log {
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    private static volatile int level = LEVEL_ALL;

    private Log() {
    }

    /** Minimum level written (LEVEL_*); jni flag kept for the SDK's signature and ignored. */
    public static void setLevel(int newLevel, boolean jni) {
        level = newLevel;
    }

    public static int getLogLevel() {
        return level;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
    }

    public static void appenderClose() {
    }

    public static void appenderFlush() {
    }

    public static void appenderFlushSync(boolean isSync) {
    }

    public static void setConsoleLogOpen(boolean open) {
    }

    public static void v(String tag, String msg) {
        if (level <= LEVEL_VERBOSE) android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (level <= LEVEL_DEBUG) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (level <= LEVEL_INFO) android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (level <= LEVEL_WARNING) android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (level <= LEVEL_ERROR) android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void f(String tag, String msg) {
        if (level <= LEVEL_FATAL) android.util.Log.wtf(tag, String.valueOf(msg));
    }

    public static void v(String tag, String format, Object... args) {
        if (level <= LEVEL_VERBOSE) android.util.Log.v(tag, format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        if (level <= LEVEL_DEBUG) android.util.Log.d(tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        if (level <= LEVEL_INFO) android.util.Log.i(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        if (level <= LEVEL_WARNING) android.util.Log.w(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        if (level <= LEVEL_ERROR) android.util.Log.e(tag, format(format, args));
    }

    public static void f(String tag, String format, Object... args) {
        if (level <= LEVEL_FATAL) android.util.Log.wtf(tag, format(format, args));
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        if (level <= LEVEL_ERROR) android.util.Log.e(tag, format(format, args), tr);
    }

    /** Formats like the SDK; a trailing Throwable argument is appended as a stack trace. */
    private static String format(String format, Object... args) {
        String text = String.valueOf(format);
        if (args == null || args.length == 0) {
            return text;
        }
        Throwable tr = args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
        try {
            text = String.format(text, args);
        } catch (RuntimeException ignored) {
            // not a format string: keep it as given
        }
        if (tr != null) {
            text = text + "\n" + android.util.Log.getStackTraceString(tr);
        }
        return text;
    }
}
