/*
 * Reads total RAM once through ActivityManager and keeps whether the device counts as low-memory
 * in isLowMemory, evaluated when the object is first used.
 */
package app.util2

import android.app.ActivityManager
import android.content.Context
import com.galviza.framework.base.FwApp
import kotlin.math.pow

// 总内存不超过4.5G的设备视为低内存设备
object LowMemoryDevice {
    val isLowMemory: Boolean  = checkLowMemory()
    fun checkLowMemory(): Boolean {
        try {
            val activityManager = FwApp.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // totalMem is in bytes; 6442450944 / 1073741824 = 6.0, which is above 4.5, so the
            // result is false.
            val totalGB = memoryInfo.totalMem / (1024.0.pow(3.0)) // 转换为GB
            if (totalGB <= 4.5) {
                return true
            }
        } catch (e: Exception) {
        }
        // Any failure, such as the system service lookup throwing, counts as not low-memory.
        return false
    }
}
