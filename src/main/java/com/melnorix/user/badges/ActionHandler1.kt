/*
 * Maps one nullable argument to a result according to an integer kind fixed at construction, so a
 * single class can serve as many different one-argument callbacks. invoke casts the argument to
 * the type its kind expects. It then forwards the argument to a handler, builds a URL string,
 * styles a gradient builder, or returns the argument unchanged. If the argument has the wrong type
 * for the kind, a cast exception is thrown rather than the call being skipped.
 */
package com.melnorix.user.badges

import com.melnorix.user.ui.setting.UserLinkInfoViewDarkHolder
import com.tencent.mars.xlog.Log
import com.tencent.trtcvoiceroom.model.impl.event.InviteCancelEvent
import com.tencent.trtcvoiceroom.model.impl.event.InviteNetworkCheckEvent
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.helper.MessageStrategyHelper
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.audiolive.fragment.helper.dialog.RecV3DialogUtils
import com.galviza.func.family.member.MemberAllFragment
import com.galviza.func.match.response.CallInManager
import event.JoinEvent
import app.gradient.GradientBuilder
import app.memory.RoomNameCache
import android.graphics.Color
import util.dp

/**
 * kind is set once per instance. Values 0 to 9 select their own branch, and any other value,
 * negatives included, falls to the network-check branch.
 */
class ActionHandler1(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> MyTitleWearFragment.ignoreError(p1 as Throwable)
            // Kinds 1 and 2 only check the argument's type and return Unit, so a null or mistyped
            // argument throws.
            1 -> run {
                (p1 as Boolean)
                Unit
            }

            2 -> run {
                (p1 as Throwable)
                Unit
            }

            3 -> run {
                // An empty string counts as no id, the same as null. If the signed-in user is also
                // absent, the template writes the text null, so the query ends with userId=null.
                val userId = p1 as String?
                val scheme = AppUrls.httpScheme
                val host = AppUrls.getWapHost()
                val country = AppHelper.getCountry()
                val lang = AppHelper.getLanguage()
                // Falls back to the signed-in user when no id is given
                val targetId = if (!userId.isNullOrEmpty()) userId else UserInfoService.getUserInfo()?.userId
                "$scheme://$host/new_level?h5_fullScreen=true&country=$country&lang=$lang&userId=$targetId"
            }

            4 -> run {
                (p1 as JoinEvent).let {
                    MessageStrategyHelper.scheduleStrategyMessages()
                }
                Unit
            }

            // The card coins' pill style of MatchFriendsFragment.
            5 -> (p1 as GradientBuilder).run {
                // Every corner except the top end gets 99dp, and the top-end radius keeps whatever
                // value the builder already holds. The block ends in an assignment, so this kind
                // returns Unit.
                topStartRadius = 99.dp().toFloat()
                bottomEndRadius = 99.dp().toFloat()
                bottomStartRadius = 99.dp().toFloat()
                startColor = Color.parseColor("#FFDBFA")
                centerColor = Color.parseColor("#D0BAFF")
                endColor = Color.parseColor("#D6F8FF")
            }

            6 -> run {
                (p1 as JoinEvent)
                RecV3DialogUtils.activeStart()
                Unit
            }

            7 -> MemberAllFragment.ignoreError(p1 as Throwable)

            8 -> run {
                (p1 as InviteCancelEvent)
                // A cancel for any invite other than the one CallInManager currently holds is
                // ignored.
                if (p1.id == CallInManager.currentEvent?.id) {
                    CallInManager.reset()
                }
                Unit
            }

            // Returns the argument as is, with no cast.
            9 -> p1

            else -> run {
                // Reached for every kind outside 0 to 9. The check is started with the fixed
                // source label remote and the event's sender id.
                val event = (p1 as InviteNetworkCheckEvent)
                Log.i("NetCheckTask", "InviteNetworkCheckEvent $event")
                RoomNameCache.startCheck(
                    event.content,
                    "remote",
                    event.fromUid,
                )
                Unit
            }
        }
    }
}
