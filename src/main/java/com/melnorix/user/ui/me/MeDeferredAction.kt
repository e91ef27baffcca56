/*
 * Zero-argument action that stores two values and, when invoked, runs the branch chosen by type.
 * Each branch casts first and second to its own types. Some branches forward to static helpers on
 * dialogs and fragments. Others do inline work: signing in from the me page, reporting a live-room
 * click and then opening the room, and passing a blocked user to a stored callback.
 */
package com.melnorix.user.ui.me

import com.galviza.audiolive.common.report.ReportBuilder
import com.melnorix.user.model.SignTaskV3Model
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.RoomRecommendV3
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.dialog.RoomRecV3Dialog
import com.galviza.audiolive.common.widget.MenuFragment
import com.galviza.audiolive.dialog.NewTagUserGuideDialog
import com.galviza.audiolive.fragment.model.FindFriendsEnterModel
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.roomlist.LivesViewHolder
import kotlin.jvm.internal.Ref

/**
 * first and second are stored without types, so a mismatch with type only shows up as a
 * ClassCastException when invoke runs.
 */
class MeDeferredAction(val type: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                (first as HomeSignSection).doSign(second as SignTaskV3Model, "me_btn")
                Unit
            }
            1 -> GameLevelDialogFragment.launchGame(first as GameLevelDialogFragment, second as Ref.BooleanRef)
            2 -> RoomRecV3Dialog.joinRoomFromPhoto(first as RoomRecV3Dialog, second as RoomRecommendV3)
            3 -> GuildHostBaseFragment.showFilterOptions(first as MenuFragment, second as GuildHostBaseFragment)
            4 -> {
                first as LivesViewHolder
                second as RoomInfo
                // The click is reported only when the holder has a non-empty source; the !! cannot
                // fail because of this check.
                if (first.source.isNullOrEmpty().not()) {
                    ReportBuilder().eventName("room_click").itemId(second.roomSystemId.toString())
                            .actionParam("voice_live_show")
                            .label(first.source!!)
                            .extra(first.bindingAdapterPosition.toString())
                            .send()
                }
                // The room opens whether or not the report was sent.
                LantaRenActivity.start(first.itemView.context, second, "explore_live")
                Unit
            }
            5 -> {
                // This branch returns whatever onClickJoin returns.
                val info = first as FindFriendsEnterModel.ButtonInfo
                (second as NewTagUserGuideDialog).onClickJoin(info)
            }
            else -> {
                second as BlockedUserInfo
                (first as Function1<BlockedUserInfo, Unit>?)?.invoke(second)
                Unit
            }
        }
    }
}
