package app.crash

import android.util.Log as AndroidLog
import com.tencent.mars.xlog.Log

/**
 * Records exceptions the app caught and carried on from: each one goes to the app log (xlog) with
 * its stack trace, where log uploads and crash reports pick it up. The callers know it under
 * several names (report, reportException, log, logException); all record the same way.
 */
class CrashReporter private constructor() {

    fun report(e: Throwable?) {
        if (e == null) {
            return
        }
        Log.e(TAG, AndroidLog.getStackTraceString(e))
    }

    fun reportException(e: Throwable?) = report(e)

    fun log(e: Throwable?) = report(e)

    fun logException(e: Throwable?) = report(e)

    companion object {
        private const val TAG = "CrashReporter"
        private val INSTANCE = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = INSTANCE
    }
}
