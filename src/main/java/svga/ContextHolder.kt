package svga

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/**
 * The host side of the Flutter SvgaCallHostApi channel (requestPath: resolve an SVGA url to a local file):
 * SvgaPlugin registers a [ContextProvider] behind it.
 */
interface ContextHolder {
    companion object {
        /** The codec the Dart side of the channel encodes with (Pigeon's standard codec). */
        val codec: MessageCodec<Any?>
            get() = StandardMessageCodec.INSTANCE
    }
}
