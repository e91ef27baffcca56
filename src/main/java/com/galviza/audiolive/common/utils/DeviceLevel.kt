/*
 * All fields are set once in the initializer on first access and never change; the application
 * context must be available by then.
 */
package com.galviza.audiolive.common.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.framework.base.FwApp
import kotlin.math.max
import kotlin.math.min

// Scores the device from its SDK level, total memory and screen size
object DeviceLevel {
    @JvmField
    val sdkVersion = Build.VERSION.SDK_INT
    @JvmField
    val totalMemGb: Int
    @JvmField
    val performanceLevel: Int

    init {
        FirebaseRemoteConfig.getInstance().getLong("low_effects_level")
        // SDK 30 gives 10, each level above adds one (34 gives 14), and SDK 20 or lower gives 0.
        val androidLevel = max((sdkVersion - 30), -10) + 10
        val totalMem = getMemoryInfo().totalMem / 1024 / 1024 / 1024 + 1
        totalMemGb = totalMem.toInt()
        // Memory here is floor GB plus one: 6 gives 4, 2 or less gives 0, and 16 gives 14.
        val memoryLevel = 10 - min((12 - totalMem).toInt(), 10)
        val screenLevel = FwApp.appContext.resources.displayMetrics.let {
            val screenWidthPixel = min(it.heightPixels, it.widthPixels)
            if (screenWidthPixel < 860) {
                0
            } else if (screenWidthPixel < 1100) {
                5
            } else {
                10
            }
        }

        performanceLevel = androidLevel + memoryLevel + screenLevel
    }

    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        return ActivityManager.MemoryInfo().also {
            (FwApp.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
        }
    }

    fun isLowEndDevice(): Boolean {
        // Any one condition suffices: a score up to 12, a system before Android 8.0, or under 4
        // GB.
        return performanceLevel <= 12 || sdkVersion < Build.VERSION_CODES.O || totalMemGb < 4
    }
}
