package app.flutter.bridge

import com.tencent.mars.xlog.Log
import com.galviza.game.CallbackRouter
import com.galviza.game.ResultCallbackRouter
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BasicMessageChannel

class RouterPlugin : FlutterPlugin, ActivityAware {
    var host: FlutterEventHandler? = null

    /**
     * When no host exists (engine detached), the activity is dropped and not stored.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        host?.activity = binding.activity
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Log.i(TAG, "onAttachedToEngine")
        // A new handler is created on each engine attach. Flutter attaches the engine before any
        // activity, so the activity callbacks below find a host.
        host = FlutterEventHandler()
        val binaryMessenger = flutterPluginBinding.binaryMessenger
        val api = host!!
        // Registers the RouterHostApi channels with the shared codec
        BasicMessageChannel<Any?>(
            binaryMessenger,
            "dev.flutter.pigeon.tt_flutter.RouterHostApi.getHostInfo",
            RouterHostApi.codec,
            null
        ).setMessageHandler(CallbackRouter(api, 8))
        // Channel names must match the Dart side exactly. Both channels share one handler object
        // and one codec.
        BasicMessageChannel<Any?>(
            binaryMessenger,
            "dev.flutter.pigeon.tt_flutter.RouterHostApi.callHost",
            RouterHostApi.codec,
            null
        ).setMessageHandler(ResultCallbackRouter(api, 8))
    }

    override fun onDetachedFromActivity() {
        host?.activity = null
    }

    /**
     * The activity is cleared during a configuration change too, and set again on reattach, so a
     * destroyed activity is never kept.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        host?.activity = null
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.i(TAG, "onDetachedFromEngine")
        // After this, the activity callbacks do nothing, because host is null.
        host = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        host?.activity = binding.activity
    }

    companion object {
        private const val TAG = "RouterPlugin"
    }

}
