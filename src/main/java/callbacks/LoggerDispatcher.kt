package callbacks

import com.tencent.mars.xlog.Log

/**
 * Where App sends KOOM's output (CommonConfig.setLog / setLogger): the monitors' log lines and
 * their stat and exception events all go to xlog under the monitor's tag, so they land in the
 * app log that the log upload collects.
 */
class LoggerDispatcher {

    fun v(tag: String, msg: String): Int {
        Log.v(tag, msg)
        return 0
    }

    fun i(tag: String, msg: String): Int {
        Log.i(tag, msg)
        return 0
    }

    fun d(tag: String, msg: String): Int {
        Log.d(tag, msg)
        return 0
    }

    fun w(tag: String, msg: String): Int {
        Log.w(tag, msg)
        return 0
    }

    fun e(tag: String, msg: String): Int {
        Log.e(tag, msg)
        return 0
    }

    /** A monitor's statistic (e.g. an OOM analysis step); realtimeReport asks for it to be flushed now. */
    fun addCustomStatEvent(key: String, value: String?, realtimeReport: Boolean) {
        Log.i(TAG, "stat $key=$value")
        if (realtimeReport) {
            Log.appenderFlush()
        }
    }

    /** A failure inside a monitor, with KOOM's crash type. */
    fun addExceptionEvent(message: String, crashType: Int) {
        Log.e(TAG, "exception type=$crashType $message")
    }

    companion object {
        const val TAG = "koom"
    }
}
