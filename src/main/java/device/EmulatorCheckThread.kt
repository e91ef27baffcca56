package device

import android.app.Activity
import android.os.Build
import com.galviza.audiolive.common.report.ReportBuilder
import java.io.File
import java.lang.ref.WeakReference

/**
 * Looks for the signs of an emulator (build properties, emulator files) off the main thread and
 * reports the result with the device id, once per process (SplashActivity starts it).
 */
class EmulatorCheckThread(private val provider: DeviceInfoProvider, activity: Activity) : Thread("emulator-check") {

    private val activityRef = WeakReference(activity)

    override fun run() {
        val signs = ArrayList<String>()
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")) signs.add("fingerprint")
        if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")) signs.add("model")
        if (Build.MANUFACTURER.contains("Genymotion")) signs.add("manufacturer")
        if (Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.HARDWARE.contains("vbox")) signs.add("hardware")
        if (Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.contains("emulator") || Build.PRODUCT.contains("simulator")) signs.add("product")
        for (path in arrayOf("/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so")) {
            if (File(path).exists()) signs.add(path)
        }
        // Nothing is reported once the screen that asked for the check is gone.
        if (activityRef.get() == null) return
        ReportBuilder().eventName("emulator_check")
            .itemId(provider.getDeviceId() ?: "")
            .label(if (signs.isEmpty()) "0" else "1")
            .extra(signs.joinToString(","))
            .send()
    }
}
