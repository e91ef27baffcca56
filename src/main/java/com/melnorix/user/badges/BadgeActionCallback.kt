/*
 * Dispatches a click or completion callback by callbackId, passing two untyped arguments that each
 * branch casts to the types it needs. Ids 1, 2 and 8 forward both arguments to a static handler on
 * the owning dialog, activity or fragment. Ids 3, 4 and 7 do their work inline: entering a family
 * room, marking a room join, and reporting and opening a game. Casts run only inside invoke, so a
 * caller that pairs an id with the wrong argument types gets a ClassCastException at that point.
 * Ids without a branch, such as 0, 5 and 6, fall to the free-match guide handler.
 */
package com.melnorix.user.badges

import androidx.lifecycle.ViewModelProvider
import app.util2.RxBus
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.RoomRecommendV3
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import com.galviza.audiolive.common.dialog.RoomRecV3Dialog
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.utils.AdjustAttributionHandler
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.dialog.NewTagUserGuideDialog
import com.galviza.audiolive.fragment.model.FindFriendsEnterModel
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.family.data.FamilyRoomInfo
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.popwidget.ItemProfileViewModel
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.MelsaLorCenterFragment
import com.galviza.func.lantaren.ui.room.viewholder.MsgGiftViewHolder
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.game.fragment.GameCenterSubFragment
import com.galviza.game.fragment.GameCenterViewModel
import com.galviza.wallet.api.CoinListResponse
import com.galviza.wallet.fragment.CoinsFragment
import event.ConfigEvent
import event.SaveEvent
import app.game.model.GameInfo2
import app.router.ServiceRouter

/**
 * callbackId chooses the branch; the meaning and type of arg0 and arg1 depend entirely on that id,
 * for example a game and a fragment for 7.
 */
class BadgeActionCallback(
    @JvmField val callbackId: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (callbackId) {
            // Nullable casts let a null argument reach the handler unchanged, while a non-null
            // value of the wrong type throws.
            1 -> RoomRecV3Dialog.joinRoomFromButton(arg0 as RoomRecV3Dialog?, arg1 as RoomRecommendV3?)
            2 -> EventDetailsActivity.enterEventRoom(arg0 as EventDetailsActivity?, arg1 as CenterEventDetailBean?)
            3 -> {
                // This cast is to a non-null type, so a null arg1 throws here before the room
                // check runs.
                val fragment = arg1 as FamilyMainFragment
                val family = arg0
                // arg0 is tested with is rather than cast, so null or any non-FamilyRoomInfo value
                // does nothing and the branch returns Unit.
                if (family is FamilyRoomInfo) {
                    // A family with no roomSystemId is skipped, and the room is entered only if
                    // the EnterRoomService lookup succeeds.
                    if (family.roomSystemId != null) {
                        ServiceRouter
                            .findService(EnterRoomService::class.java)
                            ?.enterRoom(fragment.context, family.roomSystemId)
                    }
                }
                Unit
            }
            4 -> {
                val viewModel = arg0 as ItemProfileViewModel
                val loginUserId = arg1 as Long?
                viewModel.joinState.postValue(true)
                viewModel.followState.postValue(true)
                ToastUtils2.showToastRes(R.string.pop_welcome_member)
                RxBus.Holder.instance.post(SaveEvent())
                // loginUserId is nullable; toString on null yields the text "null", which then
                // becomes the reported item id.
                ReportBuilder().eventName("join_room").itemId(loginUserId.toString()).send()
                Unit
            }
            7 -> {
                val game = arg0 as GameInfo2
                val fragment = arg1 as GameCenterSubFragment
                // Type "0" reports action "self" with gameId as the item; any other type, for
                // example "1", reports "other" with accessKey.
                ReportBuilder().eventName("game_click")
                    .actionParam(if (game.type == "0") "self" else "other")
                    .itemId(if (game.type == "0") game.gameId else game.accessKey)
                    .refer("game_center")
                    .extra2(game.link)
                    .send()
                // The Adjust event is tracked only once the attribution flag is set; before that,
                // the click is still reported and the game still opens.
                if (AdjustAttributionHandler.attributionReceived) {
                    Log.v("Referrer", "trackEvent isEnableAdjust=true event=af_game_tab")
                    Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                }
                // The game opens after reporting and tracking, with false and null passed as the
                // remaining arguments.
                fragment.viewModel.openGame(game, false, null)
                Unit
            }
            // A null response or fragment is passed on as null; only a non-null value of the wrong
            // type fails the cast.
            8 -> CoinsFragment.showPayChannelDialog(arg0 as CoinListResponse?, arg1 as CoinsFragment?)
            else -> NewTagUserGuideDialog.startFreeMatch(
                arg0 as NewTagUserGuideDialog?,
                arg1 as FindFriendsEnterModel.ButtonInfo?,
            )
        }
    }
}
