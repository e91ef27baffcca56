/*
 * Maps logger levels to raw integers that rise from VERBOSE at 0 up to NONE at 6.
 */
package com.soldaren.flutter.android.plugin.logger

enum class LoggerLevel(val raw: Int) {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4),
    FATAL(5),
    NONE(6);

    companion object
}
