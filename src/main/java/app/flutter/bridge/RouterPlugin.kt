/*
 * Bridges the Flutter router API to a native FlutterEventHandler. Attaching to the engine creates
 * the handler and registers the getHostInfo and callHost channels that forward Dart calls to it.
 * The activity callbacks set the handler's activity field or clear it. Each reply is either a
 * one-element list holding the result or the error list from errorReply.
 */
package app.flutter.bridge

import com.tencent.mars.xlog.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BasicMessageChannel

class RouterPlugin : FlutterPlugin, ActivityAware {
    var host: FlutterEventHandler? = null

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        host?.activity = binding.activity
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Log.i(TAG, "onAttachedToEngine")
        host = FlutterEventHandler()
        val binaryMessenger = flutterPluginBinding.binaryMessenger
        // The handlers capture this instance rather than the host field, so they keep using it
        // after host is nulled.
        val api = host!!
        // Registers the RouterHostApi channels with the shared codec. Channel names must match the
        // Dart side exactly. Replies follow pigeon: [value] on success, [code, message, details] on failure.
        BasicMessageChannel<Any?>(
            binaryMessenger,
            "dev.flutter.pigeon.tt_flutter.RouterHostApi.getHostInfo",
            FlutterEventCodec,
            null
        ).setMessageHandler { _, reply ->
            reply.reply(try {
                listOf(api.getRequestParams())
            } catch (t: Throwable) {
                errorReply(t)
            })
        }
        BasicMessageChannel<Any?>(
            binaryMessenger,
            "dev.flutter.pigeon.tt_flutter.RouterHostApi.callHost",
            FlutterEventCodec,
            null
        ).setMessageHandler { message, reply ->
            try {
                // If the message is not a list, is empty, or does not start with a FlutterEvent,
                // this line throws and the catch below sends the error reply.
                val event = (message as List<*>)[0] as FlutterEvent
                // The reply is sent from the callback, so it can come after this handler returns;
                // success becomes [value].
                api.handleEvent(event) { result ->
                    reply.reply(result.fold({ listOf(it) }, { errorReply(it) }))
                }
            } catch (t: Throwable) {
                reply.reply(errorReply(t))
            }
        }
    }

    override fun onDetachedFromActivity() {
        host?.activity = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        host?.activity = null
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.i(TAG, "onDetachedFromEngine")
        host = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        host?.activity = binding.activity
    }

    companion object {
        private const val TAG = "RouterPlugin"

        /**
         * The error list holds, in order, the exception class's simple name, its toString text and
         * its full stack trace.
         */
        private fun errorReply(t: Throwable): List<Any?> =
            listOf(t.javaClass.simpleName, t.toString(), android.util.Log.getStackTraceString(t))
    }

}
