/*
 * Holds one log record decoded from the Dart side; every field is nullable and defaults to null.
 */
package app.logger

import com.soldaren.flutter.android.plugin.logger.LoggerLevel

data class LogEntry(
    val level: LoggerLevel? = null,
    val tag: String? = null,
    val fileName: String? = null,
    val func: String? = null,
    val lineNum: Long? = null,
    val message: String? = null,
)
