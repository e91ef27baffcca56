package app.logger

import com.tencent.mars.xlog.Log
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.DispatchingCallback
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel

class MLogPlugin: FlutterPlugin {

    /**
     * Registers one handler per engine attach.
     */
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.i("MLogPlugin", "onAttachedToEngine");
        val handler = LoggerHandler()
        // The channel name and LoggerApi.codec must match the Dart side, or messages are not
        // delivered or decoded.
        BasicMessageChannel<Any?>(
            binding.binaryMessenger,
            "dev.flutter.pigeon.tt_flutter.LoggerApi.log",
            LoggerApi.codec,
            null,
        ).setMessageHandler(DispatchingCallback(handler, 19))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.i("MLogPlugin", "onDetachedFromEngine");
    }
}
