/*
 * Groups stateless helpers for hashing, reading asset text, interleaving bits and checking
 * preconditions into a companion object, whose functions share no state and may be called in any
 * order. The class itself adapts two library callbacks. As a Glide transcoder it wraps a decoded
 * SVGAVideoEntity in a drawable resource. As a thread-leak listener it forwards leak records and
 * error messages to the log. Each precondition helper returns normally when its condition holds
 * and otherwise throws a standard exception whose message comes from Guava's lenient formatting,
 * which fills each %s in order.
 */
package app.perf

import android.content.res.Resources
import com.google.common.base.Strings
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.common.primitives.Doubles
import com.kwai.performance.overhead.thread.monitor.ThreadLeakListener
import com.kwai.performance.overhead.thread.monitor.ThreadLeakRecord
import com.tencent.mars.xlog.Log
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SvgaTranscoderUtils : ResourceTranscoder<Any, Any>, ThreadLeakListener {

    companion object {
        @JvmField
        var instance: SvgaTranscoderUtils? = null
        @JvmField
        var listener: Any? = null
        @JvmField
        var debugEnabled = false

        @JvmStatic
        fun combineHash(first: Int, second: Any?): Int {
            return 37 * first + (second?.hashCode() ?: 0)
        }

        @JvmStatic
        fun readAssetText(resources: Resources, txtFile: String): String? {
            var result: String? = null
            try {
                val inputStream = resources.assets.open(txtFile)
                val byteArrayOutputStream = ByteArrayOutputStream()
                var len = 0
                // read() returns one byte as 0..255 or -1 at end of stream, so the loop copies the
                // asset a byte at a time until -1.
                while (inputStream.read().also { len = it } != -1) {
                    byteArrayOutputStream.write(len)
                }
                val bytes = byteArrayOutputStream.toByteArray()
                byteArrayOutputStream.close()
                inputStream.close()
                result = bytes.toString(Charsets.UTF_8)
                return result.replace("\r\n", "\n")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        // Gathers the even bits of z into the low 32 bits and the odd bits into the high 32 bits.
        @JvmStatic
        fun transposeBits(z: Long): Long {
            var v = z
            // Each pair of lines is a delta swap: t marks the bits that differ from their partner
            // a fixed distance away, and xoring t and its shifted copy into v exchanges the pairs.
            // Infix calls bind left to right, so v ushr 1 xor v means (v ushr 1) xor v.
            var t = (v ushr 1 xor v) and 0x2222222222222222L
            v = v xor (t xor (t shl 1))
            t = (v ushr 2 xor v) and 0x0c0c0c0c0c0c0c0cL
            v = v xor (t xor (t shl 2))
            t = (v ushr 4 xor v) and 0x00f000f000f000f0L
            v = v xor (t xor (t shl 4))
            t = (v ushr 8 xor v) and 0x0000ff000000ff00L
            v = v xor (t xor (t shl 8))
            t = (v ushr 16 xor v) and 0x00000000ffff0000L
            return v xor (t xor (t shl 16))
        }

        // Spreads the low 16 bits of original onto the even bit positions.
        @JvmStatic
        fun spreadBits(original: Int): Int {
            var v = original
            // Example: 3 (binary 11) passes the first three steps unchanged, then the final step
            // turns 3 or 6 = 7 into 7 and 0x55555555 = 5 (binary 101).
            v = v and 0xffff
            v = (v or (v shl 8)) and 0x00ff00ff
            v = (v or (v shl 4)) and 0x0f0f0f0f
            v = (v or (v shl 2)) and 0x33333333
            v = (v or (v shl 1)) and 0x55555555
            return v
        }

        // Spreads the low 16 bits of longVal onto the even bits of the low word of the result
        // and the high 16 bits onto the even bits of the high word.
        @JvmStatic
        fun unshuffleBits(longVal: Int): Long {
            var longVal = longVal
            // The four swap steps at distances 8, 4, 2 and 1 reverse a 32-bit gather of even and
            // odd bits. Worked case: 0x10000 becomes 0x100, 0x10, 0x4 and then 0x2, so the
            // function returns 1L shl 32.
            var mask = (longVal ushr 8 xor longVal) and 0x0000ff00
            longVal = longVal xor (mask xor (mask shl 8))

            mask = (longVal ushr 4 xor longVal) and 0x00f000f0
            longVal = longVal xor (mask xor (mask shl 4))

            mask = (longVal ushr 2 xor longVal) and 0x0c0c0c0c
            longVal = longVal xor (mask xor (mask shl 2))

            mask = (longVal ushr 1 xor longVal) and 0x22222222
            longVal = longVal xor (mask xor (mask shl 1))

            val intVal = longVal
            // Infix calls evaluate left to right, so the odd bits are masked before the shift by
            // 32 moves them to the high word, and the even bits are then ORed into the low word.
            return (intVal ushr 1).toLong() and 0x55555555L shl 32 or (intVal.toLong() and 0x55555555L)
        }

        // Interleaves the low and high 32 bits of z, then stores the even bits in
        // container[startIndex] and the odd bits in container[startIndex + 1].
        @JvmStatic
        fun unshuffleInto(z: Long, startIndex: Int, container: LongArray) {
            var v = z
            // The swap distances 16, 8, 4, 2 and 1 are those of transposeBits in reverse order,
            // and each swap undoes itself, so this sequence inverts transposeBits before the even
            // and odd bits are split. Writes both container[startIndex] and container[startIndex +
            // 1], so the array needs room for two slots.
            var t = (v xor (v ushr 16)) and 0x00000000ffff0000L
            v = v xor (t xor (t shl 16))
            t = (v xor (v ushr 8)) and 0x0000ff000000ff00L
            v = v xor (t xor (t shl 8))
            t = (v xor (v ushr 4)) and 0x00f000f000f000f0L
            v = v xor (t xor (t shl 4))
            t = (v xor (v ushr 2)) and 0x0c0c0c0c0c0c0c0cL
            v = v xor (t xor (t shl 2))
            t = (v xor (v ushr 1)) and 0x2222222222222222L
            v = v xor (t xor (t shl 1))
            container[startIndex] = v and 0x5555555555555555L
            container[startIndex + 1] = (v ushr 1) and 0x5555555555555555L
        }

        @JvmStatic
        fun firstNonNaN(a: Double, b: Double): Double {
            // Returns the single value when exactly one input is NaN, returns either when both are
            // equal, and otherwise returns NaN. For example (NaN, 2.0) gives 2.0, while (1.0, 2.0)
            // gives NaN.
            return if (a.isNaN()) b else if (b.isNaN() || a == b) a else Double.NaN
        }

        // Spreads the low 8 bits of original onto the even bit positions.
        @JvmStatic
        fun spreadByteBits(original: Int): Int {
            var v = original
            // Example: 0x0F becomes 0x0F after the 4-step, 0x33 after the 2-step and 0x55 after
            // the 1-step.
            v = v and 0xff
            v = (v or (v shl 4)) and 0x0f0f
            v = (v or (v shl 2)) and 0x3333
            v = (v or (v shl 1)) and 0x5555
            return v
        }

        @JvmStatic
        fun formatIndexError(index: Int, size: Int, desc: String): String {
            // The else branch assumes the caller already found index > size. For example (5, 3,
            // "index") yields "index (5) must not be greater than size (3)". A negative size
            // throws instead of returning a message.
            return if (index < 0) {
                Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else { // index > size
                Strings.lenientFormat(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: String) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun checkNonNull(reference: Any?, errorMessage: String) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun ensureNotNull(reference: Any?, errorMessage: String) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean, errorMessage: String) {
            if (!expression) {
                throw IllegalStateException(errorMessage)
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(p1: Int, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1))
            }
        }

        @JvmStatic
        fun checkArgument(p1: Long, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1))
            }
        }

        @JvmStatic
        fun checkArgument(p1: Any?, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1))
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessageTemplate: String, p1: Any?, p2: Any?) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2))
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessageTemplate: String) {
            if (!expression) {
                throw IllegalArgumentException(errorMessageTemplate)
            }
        }

        @JvmStatic
        fun checkArgument(errorMessageTemplate: String, p1: Int, p2: Int, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2))
            }
        }

        @JvmStatic
        fun checkState(p1: Int, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(Strings.lenientFormat(errorMessageTemplate, p1))
            }
        }

        @JvmStatic
        fun checkState(p1: Long, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(Strings.lenientFormat(errorMessageTemplate, p1))
            }
        }

        @JvmStatic
        fun checkState(p1: Any?, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(Strings.lenientFormat(errorMessageTemplate, p1))
            }
        }

        @JvmStatic
        fun checkArgument(
            expression: Boolean,
            errorMessageTemplate: String,
            p1: Long,
            p2: TimeUnit?
        ) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2))
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indices are 0 until size. For example (3, 3) throws "index (3) must be less
            // than size (3)". When size is negative and index is not, the nested branch throws
            // IllegalArgumentException rather than IndexOutOfBoundsException.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(if (index < 0) {
                    Strings.lenientFormat("%s (%s) must not be negative", "index", index)
                } else if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                } else { // index >= size
                    Strings.lenientFormat(
                        "%s (%s) must be less than size (%s)", "index", index, size
                    )
                })
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Accepts 0 <= start <= end <= size. The message checks start first, then end, then
            // their order; for example (2, 1, 5) gives "end index (1) must not be less than start
            // index (2)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(if (start < 0 || start > size) {
                    formatIndexError(start, size, "start index")
                } else if (end < 0 || end > size) {
                    formatIndexError(end, size, "end index")
                } else {
                    Strings.lenientFormat(
                        "end index (%s) must not be less than start index (%s)", end, start
                    )
                })
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is allowed here, so (3, 3) passes.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(formatIndexError(index, size, "index"))
            }
        }
    }

    /**
     * Options are not read; every call builds a fresh SVGADrawable paired with a new empty
     * SVGADynamicEntity.
     */
    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<Any> {
        // Any resource that does not hold an SVGAVideoEntity fails here with ClassCastException.
        val svgaVideoItem = toTranscode.get() as SVGAVideoEntity
        val newDrawable = SVGADrawable(svgaVideoItem, com.opensource.svgaplayer.SVGADynamicEntity())
        return SimpleResource<Any>(newDrawable)
    }

    override fun onLeakRecords(leaks: MutableList<ThreadLeakRecord>) {
        // Writes one debug line per record under the tag koom; an empty list writes nothing.
        leaks.forEach { Log.d("koom", "ThreadLeakListener.koom.leak=$it") }
    }

    override fun onError(msg: String) {
        // Uses error level under the same koom tag as the leak records.
        Log.e("koom", "ThreadLeakListener.koom.msg=$msg")
    }


}
