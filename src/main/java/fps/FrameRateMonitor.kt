package fps

import android.text.TextUtils
import android.view.Choreographer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galviza.audiolive.common.report.ReportBuilder

/**
 * 功能描述: 帧率检测
 */

class FrameRateMonitor : Choreographer.FrameCallback {
    // Implementation of Choreographer.FrameCallback
    override fun doFrame(frameTimeNanos: Long) {
        // Zero marks that no frame has been seen yet, so the first frame measures an interval of 0
        // and counts as a normal frame.
        if (lastFrameNanos == 0L) {
            lastFrameNanos = frameTimeNanos
        }
        val interval = frameTimeNanos - lastFrameNanos
        frameCount++
        if (interval > frozenThresholdNanos) {
            jankFrames++
            frozenFrames++
        } else if (interval > jankThresholdNanos) {
            jankFrames++
        }
        lastFrameNanos = frameTimeNanos
        // A posted callback fires once, so the monitor keeps itself running by re-posting.
        // Clearing collecting stops it after the next frame.
        if (collecting) {
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    companion object {
        private const val NANOS_PER_MS = 1_000_000L

        // Frame data collection flag and timestamps
        var collecting: Boolean = false
        val instance: FrameRateMonitor = FrameRateMonitor()

        // Frame time accumulators
        var startNanos: Long = 0
        var endNanos: Long = 0
        var frameCount: Long = 0
        var jankFrames: Long = 0
        var frozenFrames: Long = 0
        var lastFrameNanos: Long = 0

        // Thresholds for jank (50 ms) and frozen frames (500 ms)
        var jankThresholdNanos: Long = 50 * NANOS_PER_MS
        var frozenThresholdNanos: Long = 500 * NANOS_PER_MS

        // Default list of tracked activity names
        var trackedActivities: List<String> = listOf(
            "LantaRenActivity",
            "TUIGroupChatActivity",
            "MainActivity",
            "WebViewActivity",
            "GameActivity",
            "GameWebActivity"
        )

        // Initialize thresholds and tracked activities from Remote Config
        init {
            // Convert ms threshold to ns, fall back to the default at or below 16ms (one frame)
            jankThresholdNanos = FirebaseRemoteConfig.getInstance().getLong("FPS_OutTimeLow") * NANOS_PER_MS
            if (jankThresholdNanos <= 16 * NANOS_PER_MS) {
                jankThresholdNanos = 50 * NANOS_PER_MS
            }
            // Convert ms threshold to ns
            frozenThresholdNanos = FirebaseRemoteConfig.getInstance().getLong("FPS_OutTimeHigh") * NANOS_PER_MS
            if (frozenThresholdNanos <= 16 * NANOS_PER_MS) {
                frozenThresholdNanos = 500 * NANOS_PER_MS
            }

            // Load list of tracked activity class names from Remote Config
            val configJson = FirebaseRemoteConfig.getInstance().getString("FPS_Activity")
            // An empty value keeps the built-in list. Otherwise the JSON replaces it entirely
            // rather than adding to it.
            if (!TextUtils.isEmpty(configJson)) {
                val type = object : TypeToken<List<String>>() {
                }.type
                trackedActivities = Gson().fromJson<List<String>>(configJson, type)
            }
        }


        // Report collected FPS data for the given action
        fun reportFps(actionName: String?) {
            // Counters are not reset here, so repeated calls report cumulative totals.
            val duration = endNanos - startNanos
            // Nothing is sent unless at least one jank frame was counted and the span exceeds
            // 30,000.
            if (duration > 30 * 1000 && jankFrames > 0) {
                ReportBuilder()
                    .eventName("fpsCollect")
                    .actionParam(actionName)
                    .extra(duration.toString())
                    .extra2(frameCount.toString())
                    .extra3(jankFrames.toString())
                    .extra4(frozenFrames.toString())
                    .send(false)
            }
        }
    }
}
