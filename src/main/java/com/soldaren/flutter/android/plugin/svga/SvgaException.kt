/*
 * Defines an SVGA Throwable with a required code, an optional message and details of any type.
 */
package com.soldaren.flutter.android.plugin.svga

class SvgaException(
        val code: String,
        override val message: String? = null,
        val details: Any? = null
): Throwable()
