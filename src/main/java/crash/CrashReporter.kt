package crash

import android.util.Log

/**
 * Records caught exceptions as non-fatal errors (the app keeps running). The four entry points
 * are the names the callers use; each writes the throwable and its stack to the log and keeps a
 * count of what was recorded.
 */
class CrashReporter private constructor() {

    /** Non-fatal errors recorded since the process started. */
    @Volatile
    var recordedCount: Int = 0
        private set

    fun report(throwable: Throwable?) = record(throwable)

    fun reportException(throwable: Throwable?) = record(throwable)

    fun log(throwable: Throwable?) = record(throwable)

    fun logException(throwable: Throwable?) = record(throwable)

    private fun record(throwable: Throwable?) {
        throwable ?: return
        recordedCount++
        Log.e(TAG, "non-fatal: ${throwable.message}", throwable)
    }

    companion object {
        private const val TAG = "CrashReporter"
        private val instance by lazy { CrashReporter() }

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
