package app.callbacks2

import app.logging.AppLogger
import com.tencent.mars.xlog.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec

class CrashlyticsApiPlugin: FlutterPlugin {
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Log.i(TAG, "onAttachedToEngine")
        val binaryMessenger = flutterPluginBinding.binaryMessenger
        // Both channels carry [message, stack frames]. Each channel name must match the Dart side
        // exactly, or its messages never reach these handlers.
        for (method in arrayOf("recordError", "recordException")) {
            BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.tt_flutter.CrashlyticsApi.$method",
                StandardMessageCodec.INSTANCE,
                null,
            ).setMessageHandler { message, reply ->
                // Pigeon's reply: [null] on success, [code, message, details] on failure.
                val result: List<Any?> = try {
                    val args = message as List<*>
                    @Suppress("UNCHECKED_CAST")
                    record(method, args[0] as String?, args[1] as List<Map<String, String?>>?)
                    listOf(null)
                } catch (t: Throwable) {
                    listOf(t.javaClass.simpleName, t.toString(), android.util.Log.getStackTraceString(t))
                }
                reply.reply(result)
            }
        }
    }

    /**
     * This only logs, so the handlers set in onAttachedToEngine stay in place.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.i(TAG, "onDetachedFromEngine")
    }

    companion object {
        private const val TAG = "CrashlyticsApiPlugin"

        /** Writes a Flutter error with its Dart frames (file, line, class, method) to the log and flushes it. */
        @JvmStatic
        fun record(kind: String, message: String?, stack: List<Map<String, String?>>?) {
            val frames = stack.orEmpty().map {
                StackTraceElement(it["class"] ?: "", it["method"] ?: "", it["file"], it["line"]?.toIntOrNull() ?: 0)
            }.toTypedArray()
            Log.e(TAG, AppLogger.formatStackTrace("flutter.$kind $message", frames, 0, 100))
            Log.appenderFlushSync(true)
        }
    }
}
