/*
 * Sends app logging to the xlog Log class. Debug, info and errorWithTrace use the static tag,
 * while the error paths that take one use a tag chosen by the caller. The error paths that have a
 * throwable, and the caller-trace variant, add up to ten stack frames formatted by
 * formatStackTrace. Because tag is a mutable static, reassigning it changes the tag of every later
 * debug, info and errorWithTrace call.
 */
package app.logging;

import com.tencent.mars.xlog.Log;

public final class AppLogger {
   public static volatile boolean enabled;
   public static String tag = "TnLog";
   public static String prefix = "";

   /** The log tag, under the name some callers read it by. */
   public static final String TAG = "TnLog";

   /** Short call forms used by some callers: d = debug, e = error without a throwable, ex = error with one, log = info. */
   public static void d(String message) {
      debug(message);
   }

   public static void e(String logTag, String message) {
      error(logTag, message, null);
   }

   public static void ex(String logTag, Throwable throwable) {
      // The message is the throwable's toString, or the text "null" when throwable is null, in
      // which case error logs without a trace.
      error(logTag, String.valueOf(throwable), throwable);
   }

   public static void log(String message) {
      info(message);
   }

   public static void debug(String message) {
      Log.d(tag, message);
   }

   public static void error(String logTag, String message, Throwable throwable) {
      if (throwable != null) {
         Log.e(logTag, formatStackTrace(message, throwable.getStackTrace(), 0, 10));
      } else {
         Log.e(logTag, message);
      }
   }

   public static void errorWithTrace(String message, Throwable throwable) {
      // Unlike error, this needs a non-null throwable, because getStackTrace is called on it
      // directly.
      Log.e(tag, formatStackTrace(message, throwable.getStackTrace(), 0, 10));
   }

   public static void info(String message) {
      Log.i(tag, message);
   }

   // Skips the first frames so the trace starts at the caller
   public static void infoWithCallerTrace(String logTag, String message) {
      // With start 4 and limit 10, at most six frames are printed, and fewer when the stack is
      // shorter.
      Log.i(logTag, formatStackTrace(message, Thread.currentThread().getStackTrace(), 4, 10));
   }

   /**
    * Writes the message and a newline, then one tab-indented Class.method():line entry for each
    * frame from start up to min(maxDepth, elements.length). That bound is an end index, not a
    * count: with start 4, maxDepth 10 and 30 elements, frames 4 through 9 are printed. A start at
    * or past the bound leaves only the message and its newline.
    */
   public static String formatStackTrace(String message, StackTraceElement[] elements, int start, int maxDepth) {
      StringBuilder builder = new StringBuilder(message);
      builder.append("\n");
      maxDepth = Math.min(maxDepth, elements.length);

      for(int index = start; index < maxDepth; ++index) {
         StackTraceElement element = elements[index];
         String className = element.getClassName();
         String methodName = element.getMethodName();
         int lineNumber = element.getLineNumber();
         builder.append("\t");
         builder.append(className);
         builder.append(".");
         builder.append(methodName);
         builder.append("():");
         builder.append(lineNumber);
         builder.append("\n");
      }

      return builder.toString();
   }
}
