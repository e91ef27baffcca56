/*
 * Process helpers built on system process records. Launch timing works by storing each start time
 * and pid, then on the next launch pairing the stored pid with the system's historical exit record
 * for it to get how long that run lasted and why it ended. The main-process check compares the
 * running process name with the package name.
 */
package app.util2

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.galviza.framework.base.FwApp
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

object ProcessUtils {

    /**
     * Returns the milliseconds from the last recorded start to that process's exit, with the exit
     * reason and record, or null when there is no earlier start, no matching exit, or a span that
     * is not positive.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    fun getLastStartExitInfo(
        context: Context?,
        processName: String?
    ): Triple<Long, Int, ApplicationExitInfo?>? {
        if (context == null || processName.isNullOrEmpty()) {
            return null
        }
        var startTime: Long = -1
        var exitReason = -1
        var applicationExitInfo: ApplicationExitInfo? = null
        val pref = SpKv.getInstance("app_base_recode").preferences
        try {
            val lastStartTime = pref.getLong("app_last_start_time_base", -1)
            val lastPid = pref.getInt("app_last_start_time_base_pid", -1)
            // The current start and pid are stored before any early return, so the next launch
            // measures this one; on the very first launch the -1 defaults lead to null.
            pref.edit().putLong("app_last_start_time_base", System.currentTimeMillis()).apply()
            pref.edit().putInt("app_last_start_time_base_pid", Process.myPid()).apply()
            if (lastPid == -1 || lastStartTime == -1L) {
                return null
            }

            val am = context.getSystemService(Context.ACTIVITY_SERVICE)!! as ActivityManager?
            val exitInfoList = am!!.getHistoricalProcessExitReasons(context.packageName, 0, 0)
            if (exitInfoList.isEmpty()) {
                return null
            }

            var exitStartTime = -1L
            for (i in exitInfoList) {
                // Only the first record in list order with the stored pid is used.
                if (i.pid == lastPid) {
                    exitStartTime = i.timestamp
                    exitReason = i.reason
                    applicationExitInfo = i
                    break
                }
            }
            if (exitStartTime != -1L) {
                // For example, a stored start of 1000 and an exit timestamp of 61000 give 60000
                // ms.
                startTime = exitStartTime - lastStartTime
            }
        } catch (e: Throwable) {
            // Any error leaves startTime at -1, so null is returned.
            applicationExitInfo = null
        }

        return if (startTime > 0) {
            Triple<Long, Int, ApplicationExitInfo?>(startTime, exitReason, applicationExitInfo)
        } else null
    }


    fun isMainProcess(): Boolean {
        val packageName = FwApp.getContext().packageName
        // From API 28 the platform names the process (the same name /proc/self/cmdline holds on a device).
        if (Build.VERSION.SDK_INT >= 28) return TextUtils.equals(packageName, android.app.Application.getProcessName())
        var fis: FileInputStream? = null
        var processName: String? = null
        try {
            fis = FileInputStream("/proc/self/cmdline")
            val buffer = ByteArray(256)
            var len = 0
            var b: Int
            // Stops at the first NUL byte (read returns 0), end of file (-1) or 256 bytes; cmdline
            // separates arguments with NUL, so only the process name is kept.
            while (fis.read().also { b = it } > 0 && len < buffer.size) {
                buffer[len++] = b.toByte()
            }
            if (len > 0) {
                processName = String(buffer, 0, len, StandardCharsets.UTF_8)
            }
        } catch (ignored: Throwable) {
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // If the file could not be read, processName stays null and the result is false.
        return TextUtils.equals(packageName, processName)
    }
}
