/*
 * Finds a short name for the current process. It reads /proc/self/cmdline first and, only when
 * that gives nothing, looks up the current pid among ActivityManager's running processes. The name
 * found is cut to its last segment, splitting on a colon before trying dots, so
 * "com.example.app:push" gives "push" and "com.example.app" gives "app". Any exception during the
 * lookup falls back to the application's declared process name, uncut.
 */
package app.logging;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public final class ProcessUtils {
   /**
    * Returns null when neither source yields a name and nothing throws.
    */
   public static String getProcessName(Context context) {
      try {
         int pid = android.os.Process.myPid();
         String processName = readProcessCmdline();
         if (processName == null) {
            // "activity" is the value of Context.ACTIVITY_SERVICE.
            ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
            if (activityManager != null) {
               Iterator iterator = activityManager.getRunningAppProcesses().iterator();

               while(iterator.hasNext()) {
                  ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)iterator.next();
                  if (info.pid == pid) {
                     processName = info.processName;
                     break;
                  }
               }
            }
         }

         // Keep only the last part of the process name
         if (processName != null) {
            // The colon check runs first, so a name holding both separators is split only on the
            // colon.
            if (processName.contains(":")) {
               String[] parts = processName.split(":");
               processName = parts[parts.length - 1];
               return processName;
            }

            if (processName.contains(".")) {
               String[] parts = processName.split("\\.");
               processName = parts[parts.length - 1];
               return processName;
            }
         }

         return processName;
      } catch (Exception e) {
         e.printStackTrace();
         // Unlike the normal path, this fallback name is returned whole, without trimming to its
         // last segment.
         return context.getApplicationInfo().processName;
      }
   }

   /**
    * Decodes as UTF-8 at most the first 256 bytes of the command line and returns them. It returns
    * null when no byte was read or when opening or reading the file fails, logging the error in
    * that case.
    */
   public static String readProcessCmdline() {
      try {
         byte[] bytes;
         try (FileInputStream stream = new FileInputStream("/proc/self/cmdline")) {
            bytes = new byte[256];
            int count = 0;

            // Read up to the first NUL byte
            while(true) {
               int read = stream.read();
               // read returns -1 at end of file and 0 for a NUL byte, so either one ends the loop;
               // the count check stops the index from passing the 256-byte buffer.
               if (read <= 0 || count >= 256) {
                  break;
               }

               bytes[count] = (byte)read;
               ++count;
            }

            if (count > 0) {
               String name = new String(bytes, 0, count, StandardCharsets.UTF_8);
               return name;
            }
         }

         return null;
      } catch (Exception e) {
         Log.e("TnLogProcessUtils", e.toString(), e);
         return null;
      }
   }
}
