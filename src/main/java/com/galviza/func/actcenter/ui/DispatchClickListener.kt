/*
 * Sends a click on to one of many screen-level handlers. The constructor stores an untyped target
 * and an integer action, and onClick casts the target to the type that action expects before
 * calling into it. Only the action number decides the cast, so a mismatched target and action pair
 * is not caught when the listener is built. It fails with a ClassCastException at click time. A
 * few branches do their own work inline, such as sending a report or opening the user center page
 * by route or URI. Two branches hand their work to runThrottled.
 */
package com.galviza.func.actcenter.ui

import router.RouteNavigator
import com.galviza.audiolive.common.report.ReportBuilder
import android.content.Intent
import android.view.View
import com.netease.tech.uibus.UIRouter
import com.melnorix.user.badges.BackpackExpiredViewModelFactoryProducer
import com.galviza.audiolive.common.dialog.DialogActionDispatcher
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.actcenter.bean.CreateUserBean
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.member.MemberSelectFragment
import com.galviza.func.family.rank.FamilyRankAllFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.match.call.CallFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.lantaren.LiveActivity
import com.galviza.func.lantaren.data.BattleContributionItem
import com.galviza.func.lantaren.dialog.GameCoinsTipDialogFragment
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment
import com.galviza.func.lantaren.ui.create.CreateRoomFragment
import com.galviza.func.lantaren.ui.invite.InviteOnMicQueueDialogFragment
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.galviza.func.lantaren.ui.popwidget.GiftRecordFragmentBottomSheet
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogGiftFragment
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleContributionRankDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomFreeGiftReceivedDialog
import com.galviza.func.lantaren.ui.roomlist.LivesViewHolder
import com.galviza.func.lantaren.ui.roomlist.UserEventViewHolder

/**
 * Click listener that forwards the click to one of several handlers, chosen by [action].
 */
class DispatchClickListener(val target: Any?, val action: Int) :
    View.OnClickListener {
    /**
     * No state is kept between clicks, so every click casts the target again and calls into it
     * fresh.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as ActCenterActivity).finish()
            1 -> (target as CreateEventActivity).onSelectPhotoClick(v)
            2 -> {
                // This is the only explicitly numbered branch that casts to a nullable type. A
                // null target gives a null bean, so a null userId is passed into the route instead
                // of the cast throwing.
                val bean = target as CreateUserBean?
                // Opens the user center page of the subscribed user
                RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("userId", bean?.userId).navigation()
            }
            3 -> {
                val holder = target as UserEventDelegate.UserEventItemViewHolder
                // The work is not run directly here: it goes to runThrottled with the holder, a
                // 500 ms value and a DialogActionDispatcher built from the same holder and code 8.
                // The else branch uses the same pattern.
                runThrottled(holder, 500L, DialogActionDispatcher(holder, 8))
            }
            4 -> BackpackListFragment.increaseQuantity(target as BackpackListFragment, v)
            5 -> (target as MemberSelectFragment).confirmSelection()
            6 -> (target as FamilyRankAllFragment).selTab(0)
            7 -> (target as FamilyMainActivity).onMenuClick(v)
            // Performs a click on the hang-up button, so that button's own listener runs instead
            // of its logic being repeated here.
            8 -> (target as CallFragment).binding.ivHangUp.performClick()
            9 -> (target as CallResponseFragment).onRejectClick(v)
            10 -> GameCoinsTipDialogFragment.onViewClick(target as GameCoinsTipDialogFragment, v)
            11 -> (target as RoomPkSettingBottomSheetDialogFragment).dismissAllowingStateLoss()
            12 -> (target as RoomRocketDialogFragment).dismissDialog(v)
            13 -> CreateRoomFragment.onCreateClick(target as CreateRoomFragment, v)
            14 -> InviteOnMicQueueDialogFragment.onMicButtonClick(target as InviteOnMicQueueDialogFragment, v)
            15 -> {
                val fragment = target as MateDialogFragment
                // The refer value is "1" only when mode equals "recommend", and any other mode
                // gives "2". The report is sent before changeMate runs.
                ReportBuilder().eventName("mate_stageone_change")
                    .refer(if (fragment.mode == "recommend") "1" else "2").send()
                fragment.viewModel.changeMate()
            }
            16 -> (target as GiftRecordFragmentBottomSheet).onDismissClick(v)
            17 -> (target as ItemProfileFragment).onUnfollowClick(v)
            18 -> LocalMusicSelectActivity.onSelectAllClick(target as LocalMusicSelectActivity, v)
            19 -> (target as LantaRenC2cFragment).onInputClickInternal()
            20 -> (target as ExitRoomDialogGiftFragment).onKeepRoomClick(v)
            21 -> LiveSeatListFragment.onMainSeatClicked(target as LiveSeatListFragment, v)
            22 -> MyRoomFragment.onEnterRoomClick(target as MyRoomFragment, v)
            23 -> (target as RoomBattleContributionRankDialogFragment).dismissAllowingStateLoss()
            24 -> RoomBattleDialog.onSignallingClick(target as RoomBattleDialog, v)
            25 -> RoomBattleReceiveInvitationDialog.onRefuseClick(target as RoomBattleReceiveInvitationDialog, v)
            26 -> RoomFreeGiftReceivedDialog.onGiveNowClick(target as RoomFreeGiftReceivedDialog, v)
            27 -> {
                val userId = (target as BattleContributionItem).userId
                val router: UIRouter? = AppHelper.getRouter()
                // With no router available, the click does nothing and gives no feedback.
                if (router != null) {
                    // The userId is joined into the query as it is. For userId 42 the query ends
                    // in "&userId=42&refer=BattleContributionRank".
                    router.openUri(
                        "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=" +
                            userId + "&refer=BattleContributionRank", null
                    )
                }
            }
            28 -> {
                val holder = target as LivesViewHolder
                // The label is the holder's source, and the extra is the adapter position as text,
                // which is "-1" if the holder is not currently bound.
                ReportBuilder().eventName("voice_live_more_click").label(holder.source)
                    .extra(holder.bindingAdapterPosition.toString()).send()
                val context = v.context
                // Starts LiveActivity from the clicked view's context, with no extras.
                context.startActivity(Intent(context, LiveActivity::class.java))
            }
            else -> {
                // This branch takes every action outside 0–28, so any unknown action is treated as
                // a UserEventViewHolder click.
                val holder = target as UserEventViewHolder
                runThrottled(holder, 500L, BackpackExpiredViewModelFactoryProducer(13))
            }
        }

    }

}
