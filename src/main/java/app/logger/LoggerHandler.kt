package app.logger

import com.soldaren.flutter.android.plugin.logger.LoggerLevel
import com.tencent.mars.xlog.Log

/**
 * Takes the log entries Flutter pages send over LoggerApi.log (MLogPlugin) and writes them to xlog.
 */
class LoggerHandler {
    /** Writes one entry at its level, with its source position; NONE writes nothing. */
    fun log(entry: LogEntry) {
        val tag = entry.tag ?: "flutter"
        val text = "[${entry.fileName}:${entry.lineNum} ${entry.func}] ${entry.message}"
        when (entry.level) {
            LoggerLevel.VERBOSE -> Log.v(tag, text)
            LoggerLevel.DEBUG -> Log.d(tag, text)
            LoggerLevel.INFO, null -> Log.i(tag, text)
            LoggerLevel.WARN -> Log.w(tag, text)
            LoggerLevel.ERROR -> Log.e(tag, text)
            LoggerLevel.FATAL -> Log.f(tag, text)
            LoggerLevel.NONE -> {}
        }
    }
}
