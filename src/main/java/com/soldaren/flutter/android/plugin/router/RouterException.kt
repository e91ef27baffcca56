/*
 * Defines a router Throwable that carries a required code, an optional message and details of any
 * type.
 */
package com.soldaren.flutter.android.plugin.router

class RouterException(
        val code: String,
        override val message: String? = null,
        val details: Any? = null
): Throwable()
