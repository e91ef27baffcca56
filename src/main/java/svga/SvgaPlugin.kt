/*
 * Registers one Flutter message channel, SvgaCallHostApi.requestPath, with ContextHolder.codec.
 * Its messages go to a DispatchCallback built on the application context, which is wrapped in a
 * ContextProvider. Detaching from the engine only writes a log line.
 */
package svga

import com.tencent.mars.xlog.Log
import com.galviza.func.lantaren.ui.room.c2c.DispatchCallback
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

class SvgaPlugin : FlutterPlugin {
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Log.i(TAG, "onAttachedToEngine")
        val messenger: BinaryMessenger = flutterPluginBinding.binaryMessenger
        val cxt = ContextProvider(flutterPluginBinding.applicationContext)
        BasicMessageChannel(messenger, "dev.flutter.pigeon.tt_flutter.SvgaCallHostApi.requestPath", ContextHolder.codec, null)
            .setMessageHandler(DispatchCallback(cxt, 14))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.i(TAG, "onDetachedFromEngine")
    }

    companion object {
        private const val TAG = "SvgaPlugin"
    }

}
