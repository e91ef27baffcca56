/*
 * Holds serializable crash-handling settings, and apply() stores this same instance as
 * SweetCrash.config.
 */
package com.galviza.audiolive.common.utils

import android.app.Activity
import java.io.Serializable

class SweetCrashConfig(
        var minTimeBetweenCrashesMs: Int = 3000,
        var isTrackActivities: Boolean = true,
        var errorActivityClass: Class<out Activity>,
        var customCrashDataCollector: CustomCrashDataCollector? = null
) : Serializable {



    fun apply() {
        SweetCrash.config = this
    }
}
