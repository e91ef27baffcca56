package app.callbacks2

import androidx.media3.exoplayer.analytics.n0
import app.events.EventForwarder
import com.tencent.mars.xlog.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel
import titlebar.TitleBarHelper

class CrashlyticsApiPlugin: FlutterPlugin {
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Log.i(TAG, "onAttachedToEngine")
        val binaryMessenger = flutterPluginBinding.binaryMessenger
        val api = TitleBarHelper(2)
        // Both handlers wrap the same api instance. Each channel name must match the Dart side
        // exactly, or its messages never reach these handlers.
        BasicMessageChannel<Any?>(
            binaryMessenger,
            "dev.flutter.pigeon.tt_flutter.CrashlyticsApi.recordError",
            CrashlyticsApi.codec,
            null,
        ).setMessageHandler(EventForwarder(api, 3))
        BasicMessageChannel<Any?>(
            binaryMessenger,
            "dev.flutter.pigeon.tt_flutter.CrashlyticsApi.recordException",
            CrashlyticsApi.codec,
            null,
        ).setMessageHandler(n0(api, 2))
    }

    /**
     * This only logs, so the handlers set in onAttachedToEngine stay in place.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.i(TAG, "onDetachedFromEngine")
    }

    companion object {
        private const val TAG = "CrashlyticsApiPlugin"
    }
}
