/*
 * Extends Flutter's standard codec so a LogEntry crosses the channel as a tagged six-item list,
 * with its level sent as the raw number; every other value goes to the base codec.
 */
package app.logger

import com.soldaren.flutter.android.plugin.logger.LoggerLevel
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

  object LogEntryCodec: StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any?{
      return when (type) {
          (-128).toByte() -> {
            // Positions 0 to 5 must follow the order writeValue uses; a payload that is not a list
            // decodes to null.
            val read = (readValue(buffer) as? List<Any?>) ?: return null
            // An unknown raw level becomes null, and lineNum is accepted as Int or Long and
            // widened to Long.
            return LogEntry(
                level = (read[0] as Int?)?.let { num -> LoggerLevel.values().firstOrNull { it.raw == num } },
                tag = read[1] as String?,
                fileName = read[2] as String?,
                func = read[3] as String?,
                lineNum = read[4].let { if (it is Int) it.toLong() else it as Long? },
                message = read[5] as String?
            )
          }
          else -> super.readValueOfType(type, buffer)
      }
    }
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
      when (value) {
        is LogEntry -> {
          // The tag 128 is read back as the signed byte -128, which is what readValueOfType
          // matches.
          stream.write(128)
          writeValue(stream, listOf(
                value.level?.raw,
                value.tag,
                value.fileName,
                value.func,
                value.lineNum,
                value.message
          ))
        }
        else -> super.writeValue(stream, value)
      }
    }
  }
