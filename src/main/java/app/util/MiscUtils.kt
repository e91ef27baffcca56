package app.util

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Debug
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.internal.measurement.b9_2
import com.google.android.gms.internal.measurement.cb_2
import com.google.android.gms.internal.measurement.db_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.fa
import com.google.android.gms.internal.measurement.ia
import com.google.android.gms.internal.measurement.kb
import com.google.android.gms.internal.measurement.nb_2
import com.google.android.gms.internal.measurement.t9_2
import com.google.android.gms.internal.measurement.u8_2
import com.google.android.gms.internal.measurement.va_2
import com.google.android.gms.internal.measurement.w9_2
import com.google.android.gms.internal.measurement.xa_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.measurement.internal.d0_2
import com.google.firebase.remoteconfig.e
import com.google.gson.Gson
import com.soldaren.flutter.android.plugin.crashlytics.CrashlyticsException
import com.galviza.audiolive.common.data.OfflineMessageBean
import com.galviza.audiolive.common.data.OfflineMessageContainerBean

import app.rx.SchedulerUtils

import asn1.NullElement

import digests.Sha1Digest
import digests.Sha224Digest
import digests.Sha256Digest
import digests.Sha384Digest
import digests.Sha512Digest

import io.reactivex.internal.util.AtomicThrowable

import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

import kotlin.collections.t_2

import nist.NistObjectIds

import io.reactivex.Observer as RequestObserver

import oiw.OiwObjectIds

import org.spongycastle.crypto.c

import app.util2.SpKv

import qrcode.ByteGrid

import subscriber.StreamSubscriber

import textrender.RoomNameCache

import x509.AlgorithmId

class MiscUtils(@JvmField val kind: Int) : d0_2, RoomNameCache {
    companion object {
        @JvmField
        var firstChannel: String? = null

        @JvmField
        var instance: MiscUtils? = null

        /**
         * Running total. Dividing it by sampleCount gives the mean Java heap in MB.
         */
        @JvmField
        var heapSumMb: Long = 0

        @JvmField
        var maxHeapMb: Long = 0

        @JvmField
        var peakHeapMb: Long = 0

        /**
         * Running total of native heap MB over all samples.
         */
        @JvmField
        var nativeHeapSum = 0

        // Native heap size taken at the sample where the Java heap peak was reached.
        @JvmField
        var nativeHeapPeak = 0

        @JvmField
        var sampleCount: Long = 0

        @JvmField
        var pendingItems: ArrayList<Any?>? = null

        @JvmStatic
        fun validateMessage(message: OfflineMessageBean?): OfflineMessageBean? {
            if (message == null) {
                return null
            }
            // Only version 1 with action 1 or 2 passes. Anything else is logged and rejected as
            // null.
            if (message.version == 1 && (
                    message.action == 1 ||
                    message.action == 2
                )
            ) {
                return message
            }
            Log.e("a", "unknown version: ${message.version} or action: ${message.action}")
            return null
        }

        @JvmStatic
        fun drainTerminal(
            downstream: StreamSubscriber,
            wip: AtomicInteger,
            errors: AtomicThrowable
        ) {
            // Only the caller that finds wip at 0 emits the terminal signal. Otherwise the thread
            // inside onNext sees the increment and emits it after its value.
            if (wip.getAndIncrement() == 0) {
                val ex = errors.terminate()
                if (ex != null) downstream.onError(ex) else downstream.onComplete()
            }
        }

        @JvmStatic
        fun drainTerminalSingle(
            downstream: RequestObserver<Any?>,
            wip: AtomicInteger,
            errors: AtomicThrowable
        ) {
            // Same rule as drainTerminal: whichever side leaves wip at zero last emits the
            // terminal event.
            if (wip.getAndIncrement() == 0) {
                val ex = errors.terminate()
                if (ex != null) downstream.onError(ex) else downstream.onComplete()
            }
        }

        @JvmStatic
        fun addErrorAndDrain(
            downstream: StreamSubscriber,
            ex: Throwable,
            wip: AtomicInteger,
            errors: AtomicThrowable
        ) {
            // addThrowable returns false once errors has been terminated. A late error then goes
            // to the global handler instead of downstream, so downstream gets at most one terminal
            // event.
            if (errors.addThrowable(ex)) {
                if (wip.getAndIncrement() == 0) {
                    downstream.onError(errors.terminate())
                }
            } else SchedulerUtils.reportUncaughtError(ex)
        }

        @JvmStatic
        fun addErrorAndDrainSingle(
            downstream: RequestObserver<Any?>,
            ex: Throwable,
            wip: AtomicInteger,
            errors: AtomicThrowable
        ) {
            if (errors.addThrowable(ex)) {
                if (wip.getAndIncrement() == 0) {
                    downstream.onError(errors.terminate())
                }
            } else SchedulerUtils.reportUncaughtError(ex)
        }

        @JvmStatic
        fun drainNext(
            downstream: StreamSubscriber,
            value: Any?,
            wip: AtomicInteger,
            errors: AtomicThrowable
        ) {
            // Fast path: only the caller that moves wip from 0 to 1 delivers the value. If another
            // emission or terminal event holds wip, this value is dropped, not queued.
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                downstream.onNext(value)
                // A nonzero result means a terminal call arrived during onNext and found wip busy.
                // This thread then delivers that pending error or completion, so the terminal
                // signal is never lost.
                if (wip.decrementAndGet() != 0) {
                    val ex = errors.terminate()
                    if (ex != null) {
                        downstream.onError(ex)
                    } else {
                        downstream.onComplete()
                    }
                }
            }
        }

        @JvmStatic
        fun drainNextSingle(
            downstream: RequestObserver<Any?>,
            value: Any?,
            wip: AtomicInteger,
            errors: AtomicThrowable
        ) {
            // Same single-emitter rule as drainNext, for RequestObserver.
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                downstream.onNext(value)
                if (wip.decrementAndGet() != 0) {
                    val ex = errors.terminate()
                    if (ex != null) downstream.onError(ex) else downstream.onComplete()
                }
            }
        }

        @JvmStatic
        fun parseOfflineMessage(intent: Intent?): OfflineMessageBean? {
            Objects.toString(intent)
            if (intent == null) {
                return null
            }
            val bundle = intent.extras
            Objects.toString(bundle)
            if (bundle != null) {
                val ext = bundle.getString("ext")
                // With no "ext" extra, only devices whose brand or manufacturer is "oppo" (any
                // case) are searched for an "entity" extra. All others return null.
                if (TextUtils.isEmpty(ext)) {
                    if ("oppo".equals(
                            Build.BRAND,
                            ignoreCase = true
                        ) || "oppo".equals(Build.MANUFACTURER, ignoreCase = true)
                    ) {
                        var entity: String? = null
                        val keys = bundle.keySet()
                        if (keys != null) {
                            for (key in keys) {
                                val `object` = bundle[key]
                                Objects.toString(`object`)
                                if (TextUtils.equals("entity", key)) {
                                    // Only the first key equal to "entity" is used. Its value is
                                    // stringified before parsing.
                                    entity = `object`!!.toString()
                                    break
                                }
                            }
                        }
                        if (TextUtils.isEmpty(entity)) {
                            return null
                        }
                        // This parse is not inside a try, so malformed entity JSON throws to the
                        // caller, unlike the "ext" path below.
                        val messageBean = Gson().fromJson(
                            entity,
                            OfflineMessageBean::class.java
                        )
                        return validateMessage(messageBean)
                    }
                } else {
                    if (TextUtils.isEmpty(ext)) return null
                    var containerBean: OfflineMessageContainerBean? = null
                    try {
                        containerBean =
                            Gson().fromJson(ext, OfflineMessageContainerBean::class.java)
                    } catch (e: Exception) {
                        // Malformed "ext" JSON is swallowed and leads to a null result.
                        e.message
                    }
                    return if (containerBean != null) {
                        validateMessage(containerBean.entity)
                    } else null
                }
            }
            return null
        }

        const val NONE = 0

        // MurmurHash3 mixing step for a single 32-bit block.
        @JvmStatic
        fun murmurMix(hash: Int): Int {
            var k = hash
            // Int multiplication wraps on overflow. No finalization step follows, so murmurMix(0)
            // is 0 and a null input hashes like hashCode 0.
            k *= -862048943
            k = Integer.rotateLeft(k, 15)
            k *= 461845907
            return k
        }

        @JvmStatic
        fun hashObject(input: Any?): Int {
            return murmurMix(input?.hashCode() ?: 0)
        }

        @JvmStatic
        fun tableSizeFor(minimumCapacity: Int, loadFactor: Double): Int {
            // Example: minimumCapacity 12, loadFactor 0.75 gives highestOneBit 8, threshold 6, and
            // since 12 > 6 the result is 16. Capacities below 2 are treated as 2.
            val n = Math.max(minimumCapacity, 2)
            val highestOneBit = Integer.highestOneBit(n)
            return if (n > (loadFactor * highestOneBit).toInt()) {
                val r = highestOneBit shl 1
                // Doubling 1 shl 30 overflows to a negative Int, so the size is capped at 1 shl
                // 30.
                if (r > 0) r else 0x4000_0000
            } else {
                highestOneBit
            }
        }

        @JvmStatic
        fun arraysEqual(a: IntArray, b: IntArray): Boolean {
            // Only a length mismatch returns early. For equal lengths the running time does not
            // depend on where elements differ.
            if (a.size != b.size) return false
            var i = a.size - 1
            var r = true
            // Compares every element without stopping early.
            while (i >= 0) {
                r = r and (a[i] == b[i])
                i--
            }
            return r
        }

        @JvmStatic
        fun sampleMemory() {
            // When this check is false, nothing is recorded and sampleCount stays unchanged.
            if (!e.h().e("open_memory_collect")) return
            var heapPeaked = false
            try {
                val rt = Runtime.getRuntime()
                val maxMb = rt.maxMemory() / 1024 / 1024
                maxHeapMb = maxMb
                // Each term is floored to MB separately. Example: 1.5 MB total and 0.9 MB free
                // give 1 - 0 = 1.
                val heapMb = rt.totalMemory() / 1024 / 1024 - rt.freeMemory() / 1024 / 1024
                if (heapMb > peakHeapMb) {
                    peakHeapMb = heapMb
                    heapPeaked = true
                }
                heapSumMb += heapMb
            } catch (_: Exception) {
            }
            try {
                val nativeMb = (Debug.getNativeHeapAllocatedSize() / 1024 / 1024).toInt()
                if (heapPeaked) {
                    nativeHeapPeak = nativeMb
                }
                nativeHeapSum += nativeMb
            } catch (_: Exception) {
            }
            // Counted even if both reads above threw, so sum / sampleCount can understate the
            // average.
            sampleCount++
        }

        @JvmStatic
        fun getFirstChannel(): String? {
            // Cached after the first non-empty read. "Organic" is used when the preference was
            // never stored.
            if (TextUtils.isEmpty(firstChannel)) {
                val sp = SpKv.getInstance("sp_init")
                firstChannel = sp.preferences.getString("FIRST_CHANNEL", "Organic")
            }
            return firstChannel
        }

        @JvmStatic
        fun toLowerAscii(s: String): String {
            val length: Int = s.length
            for (i in 0 until length) {
                val c: Char = s[i]
                // The copy starts only at the first uppercase ASCII letter. If there is none, the
                // same string instance is returned. Non-ASCII characters are never changed.
                if (c in 'A'..'Z') {
                    val arr: CharArray = s.toCharArray()
                    for (j in i until length) {
                        val upper: Char = arr[j]
                        if (upper in 'A'..'Z') {
                            // Flipping bit 0x20 maps 'A'..'Z' to 'a'..'z', for example 'A' (65) to
                            // 'a' (97).
                            arr[j] = (upper.code xor 0x20).toChar()
                        }
                    }
                    return String(arr)
                }
            }
            return s
        }

        @JvmStatic
        fun toUpperAscii(s: String): String {
            val length: Int = s.length
            for (i in 0 until length) {
                val c: Char = s[i]
                // Mirrors toLowerAscii: the input is returned unchanged when it has no 'a'..'z'
                // characters.
                if (c in 'a'..'z') {
                    val arr: CharArray = s.toCharArray()
                    for (j in i until length) {
                        val upper: Char = arr[j]
                        if (upper in 'a'..'z') {
                            arr[j] = (upper.code xor 0x20).toChar()
                        }
                    }
                    return String(arr)
                }
            }
            return s
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(a: String, b: String): Boolean {
            val length: Int = a.length
            if (a === b) return true
            if (length != b.length) return false
            for (i in 0 until length) {
                val charA: Char = a[i]
                val charB: Char = b[i]
                if (charA != charB) {
                    // Setting bit 0x20 lowercases ASCII letters, for example 'Q' (0x51) becomes
                    // 'q' (0x71).
                    val lowerA: Char = (charA.code or 0x20).toChar()
                    val lowerB: Char = (charB.code or 0x20).toChar()
                    // Differing characters only match if both are the same ASCII letter.
                    if (((lowerA - 'a').toChar() >= 26.toChar()
                            ) || lowerA != lowerB
                    ) return false
                }
            }
            return true
        }

        @JvmStatic
        fun digestAlgorithmId(algo: String): AlgorithmId {
            // Names must match exactly, including case and hyphen. Parameters are always an
            // explicit NULL.
            return when (algo) {
                "SHA-1" -> AlgorithmId(OiwObjectIds.sha1, NullElement.INSTANCE)
                "SHA-224" -> AlgorithmId(NistObjectIds.sha224, NullElement.INSTANCE)
                "SHA-256" -> AlgorithmId(NistObjectIds.sha256, NullElement.INSTANCE)
                "SHA-384" -> AlgorithmId(NistObjectIds.sha384, NullElement.INSTANCE)
                "SHA-512" -> AlgorithmId(NistObjectIds.sha512, NullElement.INSTANCE)
                else -> throw IllegalArgumentException("unrecognised digest algorithm: $algo")
            }
        }

        // Sums the penalty for runs of five or more equal cells in each row or column.
        @JvmStatic
        fun countRunPenalty(bm: ByteGrid, isTransposed: Boolean): Int {
            var penalty = 0
            var rows: Int
            val columns: Int
            // isTransposed chooses whether the outer loop walks the first or the second index of
            // bytes.
            if (isTransposed) {
                rows = bm.height
                columns = bm.width
            } else {
                rows = bm.width
                columns = bm.height
            }
            val bits = bm.bytes
            for (i in 0 until rows) {
                var runLength = 0
                // -1 never equals a cell value in a 0/1 grid, so the first cell always starts a
                // new run.
                var prevBit: Byte = -1
                for (j in 0 until columns) {
                    val bit = if (isTransposed) bits[i][j] else bits[j][i]
                    if (bit == prevBit) {
                        runLength++
                    } else {
                        if (runLength >= 5) {
                            // A run of n equal cells (n >= 5) adds n - 2, for example 5 cells add
                            // 3 and 7 cells add 5.
                            penalty += runLength - 2
                        }
                        prevBit = bit
                        runLength = 1
                    }
                }
                // Flushes the run that reaches the end of the line, since the loop only scores a
                // run when the value changes.
                if (runLength >= 5) {
                    penalty += runLength - 2
                }
            }
            return penalty
        }

        @JvmStatic
        fun createDigest(algId: AlgorithmId): c {
            // Matches on the algorithm OID only. The parameters are ignored, so this inverts
            // digestAlgorithmId.
            val algOid = algId.algorithm
            return if (algOid == OiwObjectIds.sha1) {
                Sha1Digest()
            } else if (algOid == NistObjectIds.sha224) {
                Sha224Digest()
            } else if (algOid == NistObjectIds.sha256) {
                Sha256Digest()
            } else if (algOid == NistObjectIds.sha384) {
                Sha384Digest()
            } else if (algOid == NistObjectIds.sha512) {
                Sha512Digest()
            } else throw IllegalArgumentException(
                "unrecognised OID in digest algorithm identifier: $algOid"
            )
        }

        @JvmStatic
        fun toErrorDetails(error: Throwable): List<Any?> {
            // Crashlytics exceptions supply their own code, message and details. Any other
            // throwable is described by its simple class name, its toString and a
            // cause-plus-stack-trace string.
            return if (error is CrashlyticsException) {
                t_2.g(
                    error.code,
                    error.message,
                    error.details
                )
            } else {
                t_2.g(
                    error.javaClass.simpleName,
                    error.toString(),
                    "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"
                )
            }
        }
    }

    /**
     * Fixes kind at 22, which d() handles in its default branch.
     */
    constructor(param: Resources) : this(22)

    override fun d(): Any? {
        val value: Any?
        when (kind) {
            4 -> {
                val flags = t9_2.b.get() as w9_2
                value = flags.f()
            }
            5 -> {
                val flags = u8_2.b.get() as y8_2
                value = flags.N()
            }
            6 -> {
                val flags = u8_2.b.get() as y8_2
                value = flags.r()
            }
            7 -> {
                val flags = xa_2.b.get() as va_2
                value = flags.f().toInt()
            }
            8 -> {
                val flags = u8_2.b.get() as y8_2
                value = flags.q()
            }
            9 -> {
                val flags = b9_2.b.get() as e9_2
                value = flags.d().toInt()
            }
            10 -> {
                val flags = kb.b.get() as nb_2
                value = flags.g()
            }
            11 -> {
                val flags = db_2.b.get() as cb_2
                value = flags.g()
            }
            else -> {
                val flags = fa.b.get() as ia
                value = flags.c()
            }
        }
        return value
    }
}
