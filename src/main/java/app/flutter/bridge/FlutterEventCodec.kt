/*
 * Extends Flutter's standard message codec so FlutterEvent values can cross a platform channel. An
 * event is written as a tag byte followed by a two-item list holding the type's raw value and the
 * params, and any other value uses the standard encoding.
 */
package app.flutter.bridge

import io.flutter.plugin.common.StandardMessageCodec
import com.soldaren.flutter.android.plugin.router.FlutterEventType
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object FlutterEventCodec : StandardMessageCodec() {

    // Type tag -128 (written as 128) marks a FlutterEvent encoded as [raw type, params]
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return if (type == ((-128).toByte())) {
            // A payload that is not a list decodes to null, and a raw value with no matching
            // FlutterEventType makes the !! lookup throw.
            val obj = readValue(buffer) as? List<Any>
            if (obj != null) {
                FlutterEvent(
                    FlutterEventType.values().find { it.raw == obj[0] as Int }!!,
                    obj[1] as Map<String, String>?
                )
            } else {
                null
            }
        } else {
            super.readValueOfType(type, buffer)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        if (value is FlutterEvent) {
            stream.write(128)
            writeValue(stream, listOf(value.type.raw, value.params))
        } else {
            super.writeValue(stream, value)
        }
    }

}
