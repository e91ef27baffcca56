package crash

import android.util.Log as AndroidLog
import com.tencent.mars.xlog.Log

/**
 * Records caught (non-fatal) exceptions: each goes to the xlog file with its stack trace, so it
 * is uploaded with the logs; uncaught ones are handled by app.crash.CrashHandler2. Callers use
 * one of four names for the same report.
 */
class CrashReporter private constructor() {

    fun report(throwable: Throwable?) {
        throwable ?: return
        Log.e(TAG, "non-fatal: " + AndroidLog.getStackTraceString(throwable))
    }

    fun reportException(throwable: Throwable?) = report(throwable)

    fun logException(throwable: Throwable?) = report(throwable)

    fun log(throwable: Throwable?) = report(throwable)

    companion object {
        private const val TAG = "CrashReporter"
        private val INSTANCE by lazy { CrashReporter() }

        @JvmStatic
        fun getInstance(): CrashReporter = INSTANCE
    }
}
