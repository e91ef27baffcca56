/*
 * Defines a Throwable, not an Exception, that carries a required code, an optional message and
 * untyped details.
 */
package com.soldaren.flutter.android.plugin.crashlytics

class CrashlyticsException(
        val code: String,
        override val message: String? = null,
        val details: Any? = null
): Throwable()
