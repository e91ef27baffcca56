/*
 * Routes suppressed-exception recording to Throwable.addSuppressed, and falls back to the
 * SuppressionHelper version only when a reflected Android SDK level below 19 is found.
 */
package compat

import app.util.exception.SuppressionHelper

open class ThrowableCompat : SuppressionHelper() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed is only available from API 19 on
        if (SdkVersion.sdkInt?.let { it < 19 } == true)
            super.addSuppressed(cause, exception)
        else cause.addSuppressed(exception)
    }

    private object SdkVersion {
        /**
         * Null when not on Android or when reflection fails, and a non-positive level also becomes
         * null, so the platform call is used.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
