package app.logger

import com.tencent.mars.xlog.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel

class MLogPlugin: FlutterPlugin {

    /**
     * Registers one handler per engine attach.
     */
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.i("MLogPlugin", "onAttachedToEngine");
        val handler = LoggerHandler()
        // The channel name and LogEntryCodec must match the Dart side, or messages are not
        // delivered or decoded.
        BasicMessageChannel<Any?>(
            binding.binaryMessenger,
            "dev.flutter.pigeon.tt_flutter.LoggerApi.log",
            LogEntryCodec,
            null,
        ).setMessageHandler { message, reply ->
            // Pigeon's reply: [null] on success, [code, message, details] on failure.
            val result: List<Any?> = try {
                handler.log((message as List<*>)[0] as LogEntry)
                listOf(null)
            } catch (t: Throwable) {
                listOf(t.javaClass.simpleName, t.toString(), android.util.Log.getStackTraceString(t))
            }
            reply.reply(result)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.i("MLogPlugin", "onDetachedFromEngine");
    }

}
