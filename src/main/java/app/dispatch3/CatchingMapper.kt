/*
 * Maps an incoming value to a result according to an integer code fixed at construction. Most
 * codes ignore the value and return Unit. Code 1 turns a URL into a link to a detail page, codes 2
 * and 4 style a GradientBuilder in place, and code 6 switches the TRTC service to the audience
 * role.
 */
package app.dispatch3

import android.graphics.Color
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenTRTCService
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import app.gradient.GradientBuilder
import java.net.URLEncoder
import app.util2.dpToPx

/**
 * Codes 0, 3, 5, 7 and any code not listed return Unit without touching the value.
 */
class CatchingMapper(
    val unboxInt:
            Int
) : Function1<Any?, Any?> {
    override fun invoke(throwable: Any?): Any? {
        when (unboxInt) {
            0 -> return Unit

            1 -> {
                val url = throwable as String?
                val encoderUrl = if (url != null) URLEncoder.encode(url, "UTF-8") else ""
                // The host path depends only on AppUrls.isTestEnv; the scheme comes from
                // AppUrls.httpScheme.
                val detailPath = if (AppUrls.isTestEnv) "test-www.webpages.example/api/web/detail" else
                    "www.webpages.example/api/web/detail"
                // Everything after the first '?' is appended again as plain parameters; with no
                // '?' it is empty, and with a null URL it is null. For "a?b=1" the result ends
                // "?url=a%3Fb%3D1&b=1".
                val behavoir = url?.substringAfter("?", "")
                return buildString {
                    append(AppUrls.httpScheme + "://" + detailPath + "?url=" + encoderUrl)
                    if (!behavoir.isNullOrBlank()) {
                        append("&" + behavoir)
                    }
                }
            }

            2 -> {
                val g = throwable as GradientBuilder
                g.cornerRadius = 999.dpToPx().toFloat()
                // The colour is ARGB with alpha 0x0D, so the grey fill is only about 5% opaque.
                g.solidColor = Color.parseColor("#0D333333")
                return Unit
            }

            // The error consumers of the family rank, gift player and phone binding screens ignore the error.
            3 -> return Unit
            4 -> {
                val g = throwable as GradientBuilder
                g.cornerRadius = 10.dpToPx().toFloat()
                g.solidColor = Color.WHITE
                return Unit
            }

            // MyRoomFragment ignores badge clicks.
            5 -> return Unit
            6 -> {
                try {
                    // Any exception is swallowed and Unit is returned either way, so callers
                    // cannot tell whether the switch happened.
                    LantaRenTRTCService.getInstance().switchToAudience()
                } catch (e: Exception) {
                    // switching role is best effort
                }
                return Unit
            }

            7 -> return Unit
            else -> return Unit
        }
    }
}
