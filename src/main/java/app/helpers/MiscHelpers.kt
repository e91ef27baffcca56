/*
 * Gathers unrelated static helpers: argument checks that throw on bad input, recursive file
 * deletion, dp conversion, step alignment, TLS alert naming, URI query parsing and date
 * unparceling. The seat helpers read mute state from the shared TRTCVoiceRoom instance and the
 * current user, and updateMicIcon builds on isMuted and isUserMuted to pick a microphone icon. An
 * instance serves as an IM callback whose only effect is reporting errors.
 */
package app.helpers

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.framework.base.FwApp
import app.im.LoginManager2
import app.threadutil.BlockThread
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap

open class MiscHelpers(@JvmField val kind: Int) : V2TIMCallback {

    /** As an IM logout callback: failures are reported. */
    override fun onError(code: Int, desc: String?) {
        // The code and description go out under a fixed event name; desc may be null.
        LoginManager2.reportEvent("logOutIMOnError", code.toString(), desc)
    }

    override fun onSuccess() {}

    companion object {
        /** Set while an IM call permission request is running (ImCallPermissionListener, MatchUtils). */
        @JvmField
        var enabled = false

        @JvmStatic
        fun checkMultiplyNoOverflow(x: Long, condition: Boolean) {
            // The caller computes the overflow test and passes its result; false throws
            // ArithmeticException whose message always names 64 as the second factor.
            if (!condition) {
                throw ArithmeticException("overflow: checkedMultiply($x, 64)")
            }
        }

        @JvmStatic
        fun checkNoOverflow(expr: String, x: Int, y: Int, condition: Boolean) {
            // Same pattern with operation name and operands in the message, e.g. ("add", 1, 2,
            // false) gives "overflow: add(1, 2)".
            if (!condition) {
                throw ArithmeticException("overflow: $expr($x, $y)")
            }
        }

        @JvmStatic
        fun checkNonNegative(x: Long, name: String) {
            require(x >= 0) { "$name ($x) must be >= 0" }
        }

        @JvmStatic
        fun checkNoBlanks(value: String?, label: String) {
            // Null, empty and any whitespace character each throw IllegalArgumentException with a
            // message built from label.
            requireNotNull(value) { "$label may not be null" }
            require(value.isNotEmpty()) { "$label may not be empty" }
            for (i in value.indices) {
                require(!Character.isWhitespace(value[i])) { "$label may not contain blanks" }
            }
        }

        @JvmStatic
        fun deleteRecursively(file: File?): Boolean {
            if (file == null) {
                return false
            }
            // Children are removed first because File.delete fails on a non-empty directory.
            if (file.isDirectory && file.list() != null) {
                val fileArr = file.list() ?: return false
                for (str in fileArr) {
                    if (!deleteRecursively(File(file, str))) {
                        // Stops at the first failure, leaving the remaining entries and the parent
                        // in place.
                        return false
                    }
                }
            }
            return file.delete()
        }

        @JvmStatic
        fun dpToPx(
            context: Context, dp: Float
        ): Float {
            // Density has 0.5 added before multiplying, e.g. density 2.0 and 10 dp give 25.0.
            return ((context.resources.displayMetrics.density + 0.5) * dp).toFloat()
        }

        @JvmStatic
        fun equals(a: Any?, b: Any?): Boolean {
            // Two nulls are equal through the identity check; otherwise equals of a decides.
            return a === b || a != null && a == b
        }

        @JvmStatic
        fun stackTraceToString(messageBuilder: Array<StackTraceElement>): String {
            val builder = StringBuilder()
            for (thread in messageBuilder) {
                // Each element becomes one indented "at" line ending in a newline; an empty array
                // gives an empty string.
                builder.append("    at ").append(thread.toString()).append("\n")
            }
            return builder.toString()
        }

        @JvmStatic
        fun alignToStep(value: Int, offset: Int, step: Int): Int {
            return if (step > 0) {
                // For a positive step, returns the largest number not above offset with the same
                // remainder as value, or offset itself when value is already at or past it. E.g.
                // value 3, offset 10, step 4: m1 = 2, m3 = 3, ((2 - 3) % 4 + 4) % 4 = 3, result 7.
                if (value >= offset) return offset
                val m0 = offset % step
                // Kotlin % keeps the dividend's sign, so negative remainders are shifted into 0
                // until step.
                val m1 = if (m0 < 0) m0 + step else m0
                val m2 = value % step
                val m3 = if (m2 < 0) m2 + step else m2
                offset - ((m1 - m3) % step + step) % step
            } else if (step < 0) {
                // Mirror case: smallest number not below offset with value's remainder, e.g. value
                // 10, offset 3, step -4: m1 = 2, m3 = 3, shift 3, result 6.
                if (value <= offset) return offset
                val positiveStep = -step
                val m0 = value % positiveStep
                val m1 = if (m0 < 0) m0 + positiveStep else m0
                val m2 = offset % positiveStep
                val m3 = if (m2 < 0) m2 + positiveStep else m2
                ((m1 - m3) % positiveStep + positiveStep) % positiveStep + offset
            } else {
                throw IllegalArgumentException("Step is zero.")
            }
        }

        @JvmStatic
        fun buildPerformanceConsoleUrl(projectId: String, appId: String): String {
            val url = "https://console.firebase.google.com/project/"
            val perf = "/performance/app/android:"
            // The ids are joined as given, with no encoding.
            return "$url$projectId$perf$appId"
        }

        @JvmStatic
        fun alertDescription(alertDescription: Short): String {
            // Maps TLS alert description codes to their standard names and always appends the
            // code, e.g. 40 gives "handshake_failure(40)" and 99 gives "UNKNOWN(99)".
            val builder = StringBuilder().append(
                when (alertDescription.toInt()) {
                    0 -> "close_notify"
                    10 -> "unexpected_message"
                    20 -> "bad_record_mac"
                    21 -> "decryption_failed"
                    22 -> "record_overflow"
                    30 -> "decompression_failure"
                    40 -> "handshake_failure"
                    41 -> "no_certificate"
                    42 -> "bad_certificate"
                    43 -> "unsupported_certificate"
                    44 -> "certificate_revoked"
                    45 -> "certificate_expired"
                    46 -> "certificate_unknown"
                    47 -> "illegal_parameter"
                    48 -> "unknown_ca"
                    49 -> "access_denied"
                    50 -> "decode_error"
                    51 -> "decrypt_error"
                    60 -> "export_restriction"
                    70 -> "protocol_version"
                    71 -> "insufficient_security"
                    80 -> "internal_error"
                    86 -> "inappropriate_fallback"
                    90 -> "user_canceled"
                    100 -> "no_renegotiation"
                    110 -> "unsupported_extension"
                    111 -> "certificate_unobtainable"
                    112 -> "unrecognized_name"
                    113 -> "bad_certificate_status_response"
                    114 -> "bad_certificate_hash_value"
                    115 -> "unknown_psk_identity"
                    else -> "UNKNOWN"
                }
            )
            builder.append("(").append(alertDescription.toInt()).append(")")
            return builder.toString()
        }

        @JvmStatic
        fun isNullOrEmpty(str: String?): Boolean {
            return str == null || str.isEmpty()
        }

        @JvmStatic
        fun isUserMuted(userId: String?): Boolean {
            val isMuted = TRTCVoiceRoom.sharedInstance(FwApp.instance).userMuteMap[userId]
            // A user with no entry in the mute map counts as not muted.
            return isMuted != null && isMuted
        }

        @JvmStatic
        fun checkMimeType(mimeType: String?) {
            requireNotNull(mimeType) { "MIME type may not be null" }
            // After the null check, an empty or whitespace-only type fails.
            require(!mimeType.isNullOrBlank()) { "MIME type may not be blank" }
        }

        @JvmStatic
        fun checkNotNegative(i: Int, str: String) {
            require(i >= 0) { "$str may not be negative" }
        }

        @JvmStatic
        fun checkContentLength(len: Long) {
            require(len >= 0) { "Content length may not be negative" }
        }

        @JvmStatic
        fun checkNotNull(i: Any?, str: String) {
            requireNotNull(i) { "$str may not be null" }
        }

        @JvmStatic
        fun readDate(parcel: Parcel): Date? {
            val readLong = parcel.readLong()
            // -1 stands for no date; any other long is taken as milliseconds since the epoch.
            return if (readLong == -1L) null else Date(readLong)
        }

        @JvmStatic
        fun updateMicIcon(imageView: ImageView?, seat: LantaRenSeatEntity) {
            if (imageView == null) {
                return
            }
            // Hidden first so the icon shows only when the seat counts as muted.
            imageView.visibility = View.GONE
            // 需要显示闭麦图标的情况
            // 当前用户是禁言状态
            // 座位是闭麦状态
            // 座位是禁麦状态
            // [被开启全麦，且当前用户未主动解麦]
            if (MiscHelpers.isMuted(seat)) {
                // A true mute-map entry wins over force mute, which wins over seat mute; seat mute
                // and the remaining cases share the closed-mic icon.
                if (isUserMuted(seat.userId)) {
                    imageView.setImageResource(R.drawable.ic_mute_other_user_mic)
                } else if (seat.isForceMute) {
                    imageView.setImageResource(R.drawable.ic_host_ban_mic)
                } else if (seat.isSeatMute) {
                    imageView.setImageResource(R.drawable.ic_user_close_mic)
                } else {
                    imageView.setImageResource(R.drawable.ic_user_close_mic)
                }
                imageView.visibility = View.VISIBLE
            }
        }

        /** The seat icon and mute check under the names the PK seat list uses. */
        @JvmStatic
        fun showCharmIcon(imageView: ImageView?, seat: LantaRenSeatEntity) = updateMicIcon(imageView, seat)

        @JvmStatic
        fun isMicMuted(seat: LantaRenSeatEntity): Boolean = isMuted(seat)

        @JvmStatic
        fun isMuted(seat: LantaRenSeatEntity): Boolean {
            // 判断位置是否被用户闭麦
            val userInfo = UserInfoService.getUserInfo()
            // On the current user's own seat only the local mute flag and force mute count; the
            // seat's user and seat mute flags are ignored.
            if (userInfo != null && TextUtils.equals(seat.userId, userInfo.userId)) {
                return TRTCVoiceRoom.sharedInstance(FwApp.instance).muteLocal || seat.isForceMute
            }
            val isUserMuted = TRTCVoiceRoom.sharedInstance(FwApp.instance).userMuteMap[seat.userId]
            // For other users any seat flag or a true map entry mutes; muteAll applies only when
            // the map has no entry, so an explicit false overrides it.
            return (seat.isUserMute || seat.isSeatMute || seat.isForceMute || isUserMuted != null && isUserMuted
                    || isUserMuted == null && TRTCVoiceRoom.sharedInstance(FwApp.instance).muteAll)
        }

        @JvmStatic
        fun parseQuery(uri: Uri): Map<String, String?> {
            // A URI without a query gives an empty map.
            val query = uri.encodedQuery ?: return Collections.emptyMap()
            val args = LinkedHashMap<String, String>()

            var nextParameter = 0
            while (true) {
                // Each pass takes one '&'-separated segment; the last has no '&', so the query end
                // closes it.
                var paramDivider = query.indexOf('&', nextParameter)
                if (paramDivider == -1) {
                    paramDivider = query.length
                }
                var keyValueDivider = query.indexOf('=', nextParameter)
                // An '=' beyond this segment belongs to a later one, so the segment is treated as
                // having none and gets an empty value.
                if (keyValueDivider > paramDivider || keyValueDivider == -1) {
                    keyValueDivider = paramDivider
                }
                val key = query.substring(nextParameter, keyValueDivider)
                // Segments with an empty key, such as "=x" or "&&", are skipped.
                if (!TextUtils.isEmpty(key)) {
                    val value = if (keyValueDivider == paramDivider) ""
                    else query.substring(keyValueDivider + 1, paramDivider)
                    // Decoding happens after splitting, so encoded '&' or '=' stay inside keys and
                    // values; a repeated key keeps its first position but takes the last value.
                    // E.g. "a=1&b&c=x%20y" gives a=1, b="", c="x y".
                    args[Uri.decode(key)] = Uri.decode(value)
                }

                nextParameter = paramDivider + 1
                // A trailing '&' ends the loop without adding an empty entry.
                if (nextParameter >= query.length) {
                    break
                }
            }

            return Collections.unmodifiableMap(args)
        }

        @JvmStatic
        fun runInBackground(block: () -> Unit) {
            // Each call creates and starts its own BlockThread.
            BlockThread(block).start()
        }
    }
}
