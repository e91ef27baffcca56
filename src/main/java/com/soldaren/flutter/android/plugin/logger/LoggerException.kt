/*
 * Defines a logger Throwable with a required code plus an optional message and arbitrary details.
 */
package com.soldaren.flutter.android.plugin.logger

class LoggerException(
        val code: String,
        override val message: String? = null,
        val details: Any? = null
): Throwable()
