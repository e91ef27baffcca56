/*
 * Pulls an offline push message out of an Intent's extras and accepts it only when its version and
 * action match; the message comes either from a JSON "ext" container or, on OPPO devices that lack
 * "ext", from an "entity" extra. Heap usage is sampled into shared static counters, gated by a
 * remote config flag, and a sum divided by sampleCount gives the mean per sample. The first
 * channel is read from preferences once and then cached. Any Throwable is turned into a
 * three-element list.
 */
package app.util

import android.content.Intent
import android.os.Build
import android.os.Debug
import android.text.TextUtils
import android.util.Log
import app.util2.SpKv
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.soldaren.flutter.android.plugin.crashlytics.CrashlyticsException
import com.galviza.audiolive.common.data.OfflineMessageBean
import com.galviza.audiolive.common.data.OfflineMessageContainerBean
import java.util.Objects

class MiscUtils(@JvmField val kind: Int) {
    companion object {
        @JvmField
        var firstChannel: String? = null

        @JvmField
        var instance: MiscUtils? = null

        @JvmField
        var heapSumMb: Long = 0

        @JvmField
        var maxHeapMb: Long = 0

        @JvmField
        var peakHeapMb: Long = 0

        @JvmField
        var nativeHeapSum = 0

        // Native heap size taken at the sample where the Java heap peak was reached.
        @JvmField
        var nativeHeapPeak = 0

        @JvmField
        var sampleCount: Long = 0

        @JvmField
        var pendingItems: ArrayList<Any?>? = null

        @JvmStatic
        fun validateMessage(message: OfflineMessageBean?): OfflineMessageBean? {
            if (message == null) {
                return null
            }
            // Only version 1 with action 1 or 2 passes; for example, version 1 with action 3 is
            // logged and returned as null.
            if (message.version == 1 && (
                    message.action == 1 ||
                    message.action == 2
                )
            ) {
                return message
            }
            Log.e("a", "unknown version: ${message.version} or action: ${message.action}")
            return null
        }

        @JvmStatic
        fun parseOfflineMessage(intent: Intent?): OfflineMessageBean? {
            Objects.toString(intent)
            if (intent == null) {
                return null
            }
            val bundle = intent.extras
            Objects.toString(bundle)
            if (bundle != null) {
                val ext = bundle.getString("ext")
                if (TextUtils.isEmpty(ext)) {
                    // When "ext" is empty, only devices whose brand or manufacturer equals "oppo"
                    // in any letter case are read further; every other device falls through to the
                    // null at the end.
                    if ("oppo".equals(
                            Build.BRAND,
                            ignoreCase = true
                        ) || "oppo".equals(Build.MANUFACTURER, ignoreCase = true)
                    ) {
                        var entity: String? = null
                        val keys = bundle.keySet()
                        if (keys != null) {
                            // Stops at the first key equal to "entity"; its value is stringified
                            // with !!, so a null stored under that key throws.
                            for (key in keys) {
                                val `object` = bundle[key]
                                Objects.toString(`object`)
                                if (TextUtils.equals("entity", key)) {
                                    entity = `object`!!.toString()
                                    break
                                }
                            }
                        }
                        if (TextUtils.isEmpty(entity)) {
                            return null
                        }
                        // This parse is not wrapped in a try, so malformed JSON here propagates to
                        // the caller.
                        val messageBean = Gson().fromJson(
                            entity,
                            OfflineMessageBean::class.java
                        )
                        return validateMessage(messageBean)
                    }
                } else {
                    if (TextUtils.isEmpty(ext)) return null
                    var containerBean: OfflineMessageContainerBean? = null
                    // A parse failure is swallowed, which leaves containerBean null, so the method
                    // returns null.
                    try {
                        containerBean =
                            Gson().fromJson(ext, OfflineMessageContainerBean::class.java)
                    } catch (e: Exception) {
                        e.message
                    }
                    return if (containerBean != null) {
                        validateMessage(containerBean.entity)
                    } else null
                }
            }
            return null
        }

        const val NONE = 0

        @JvmStatic
        fun sampleMemory() {
            if (!FirebaseRemoteConfig.getInstance().getBoolean("open_memory_collect")) return
            var heapPeaked = false
            try {
                val rt = Runtime.getRuntime()
                val maxMb = rt.maxMemory() / 1024 / 1024
                maxHeapMb = maxMb
                // Each term is floored to whole MB before subtracting; for example, 200.9 MB total
                // and 50.9 MB free gives 200 - 50 = 150.
                val heapMb = rt.totalMemory() / 1024 / 1024 - rt.freeMemory() / 1024 / 1024
                // A strict new Java heap peak sets heapPeaked, so the native reading below is
                // stored as nativeHeapPeak for the same sample.
                if (heapMb > peakHeapMb) {
                    peakHeapMb = heapMb
                    heapPeaked = true
                }
                heapSumMb += heapMb
            } catch (_: Exception) {
            }
            // The native reading runs even if the Java block threw; in that case heapPeaked stays
            // false and nativeHeapPeak is not updated.
            try {
                val nativeMb = (Debug.getNativeHeapAllocatedSize() / 1024 / 1024).toInt()
                if (heapPeaked) {
                    nativeHeapPeak = nativeMb
                }
                nativeHeapSum += nativeMb
            } catch (_: Exception) {
            }
            // The count rises on every call that passes the flag, even when both reads failed, so
            // the sums can cover fewer samples than sampleCount.
            sampleCount++
        }

        @JvmStatic
        fun getFirstChannel(): String? {
            // A null or empty cache reloads from the "sp_init" store, defaulting to "Organic" when
            // the key is absent; once the cache holds a non-empty value, later calls skip the
            // preferences.
            if (TextUtils.isEmpty(firstChannel)) {
                val sp = SpKv.getInstance("sp_init")
                firstChannel = sp.preferences.getString("FIRST_CHANNEL", "Organic")
            }
            return firstChannel
        }

        @JvmStatic
        fun toErrorDetails(error: Throwable): List<Any?> {
            // A CrashlyticsException keeps its own code, message and details. Any other throwable
            // gives its simple class name, its toString, and a string holding its cause and full
            // stack trace.
            return if (error is CrashlyticsException) {
                listOf(
                    error.code,
                    error.message,
                    error.details
                )
            } else {
                listOf(
                    error.javaClass.simpleName,
                    error.toString(),
                    "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"
                )
            }
        }
    }
}
