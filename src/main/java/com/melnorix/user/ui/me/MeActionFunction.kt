/*
 * Maps an integer type code to one single-argument action, so that one Function1 class can serve
 * many call sites. invoke casts p1 to the type its branch expects. Some branches forward to static
 * helpers, some build a value such as the report URL or a record id, and the rest do side work and
 * return Unit. An argument of the wrong type throws ClassCastException before anything else runs.
 */
package com.melnorix.user.ui.me

import android.graphics.Color
import androidx.fragment.app.DialogFragment
import app.gradient.GradientBuilder
import app.redpacket.RedRecordResponse
import app.util2.dpToPx
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenTRTCService
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.fragment.helper.dialog.RecV3DialogUtils
import com.galviza.func.family.member.MemberFragment
import com.galviza.func.match.chat.data.AudioChatManager
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.GiftRecord
import com.galviza.login.fragment.VerifyCodeFragment
import event.CodeMessageEvent
import event.TimerEvent
import event.TipEvent
import event.ZoomEvent
import router.RouteNavigator

/**
 * type is fixed at construction and picks the branch, so each caller must pass the argument type
 * that its branch casts to.
 */
class MeActionFunction(val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> HomePageMeV2Fragment.onUserInfoReload(p1 as CodeMessageEvent)
            1 -> HomePageMeV3Fragment.onUserInfoRefresh(p1 as CodeMessageEvent)
            2 -> {
                // Only the argument type is checked here; no other work is done.
                p1 as Boolean
                Unit
            }
            3 -> {
                // A null userId is written into the URL as the text "null" by the string template.
                val userId = p1 as String?
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/report/user?country=${AppHelper.getCountry()}&lang=${AppHelper.getLanguage()}&id=$userId"
            }
            // The safe call returns null when no record is passed.
            4 -> (p1 as RedRecordResponse.RedRecordDetail?)?.redDetailId
            5 -> {
                p1 as TimerEvent?
                RecV3DialogUtils.touchStart()
                Unit
            }
            6 -> MemberFragment.ignoreError(p1 as Throwable)
            7 -> {
                p1 as BadgeSimpleData
                Unit
            }
            8 -> {
                p1 as GradientBuilder
                val builder = p1

                // Only the bottom corners are set here; the top radii keep whatever values the
                // builder already holds.
                builder.bottomStartRadius = 10.dpToPx().toFloat()
                builder.bottomEndRadius = 10.dpToPx().toFloat()
                builder.solidColor = Color.WHITE
                Unit
            }
            9 -> {
                p1 as TipEvent?
                if (!AudioChatManager.micMuted || !AudioChatManager.speakerMuted) AudioChatManager.enterRoom()
                Unit
            }
            10 -> MiniUserCardBottomSheetDialogFragment.ignoreError(p1 as Throwable)
            11 -> {
                p1 as ZoomEvent?
                try {
                    // Exceptions from muting local audio are swallowed, so this handler never
                    // throws past this point.
                    LantaRenTRTCService.getInstance().muteLocalAudio(true)
                } catch (e: Exception) {
                    // failures are ignored
                }
                Unit
            }
            12 -> GiftPlayerFragment.ignoreViewCreatedError(p1 as Throwable)
            13 -> (p1 as GiftRecord?)?.id?.toString()
            14 -> VerifyCodeFragment.ignoreError(p1 as Throwable)
            else -> {
                // Every code not matched above reaches this branch, including negative codes and
                // codes above 14. Dismissing with state loss does not throw after the host has
                // saved its state, and the wallet route opens afterwards.
                p1 as DialogFragment
                p1.dismissAllowingStateLoss()
                RouteNavigator.getInstance().build("/wallet/WalletActivity")
                    .withString("index", "0")
                    .withString("refer", "im_call_not_enough")
                    .navigation()
                Unit
            }
        }
    }
}
