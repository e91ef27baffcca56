package com.galviza.audiolive.common.actdialog

import com.galviza.audiolive.common.report.ReportBuilder
import common.FastClickChecker
import android.view.View

import be.ZeroArgDispatcher
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.dialog.TaskNotifyDialog
import com.galviza.audiolive.common.dialog.packet.ActionDispatcher
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.dialog.feedback.FeedBackDialogFragment
import com.galviza.audiolive.fragment.RemoteNetCheckFragment
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.func.actcenter.ui.DispatchSupplier
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.family.data.FamilyUser
import com.galviza.func.family.invite.FamilyRecentContactsFragment
import com.galviza.func.family.star.FamilyStarFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.family.ui.FamilyUserViewHolder
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.match.chat.AudioChatFragment
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog
import com.galviza.func.lantaren.ui.mate.MateFragment
import com.galviza.func.lantaren.ui.pk.PkResultDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorCustomizeFragment
import com.galviza.func.lantaren.ui.popwidget.packet.helper.LuckyPacketHelper
import com.galviza.func.lantaren.ui.room.GameBottomFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.EditAnnouncementDialog
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleMatchDialog
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import app.data.model.FamilyInfo3

/**
 * Shared click listener; [actionType] selects which screen's click handling runs on [target].
 */
public class ClickDispatchListener(val target: Any?, val actionType: Int) : View.OnClickListener {

    /**
     * Each branch casts target without a check, so the actionType given at construction must match
     * the type of target, or the click throws ClassCastException. Any value outside 0 to 28 falls
     * through to the RoomBattleMatchDialog branch.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val fragment = target as ActDialogFragment
                runThrottled(fragment, 500L, ZeroArgDispatcher(fragment, 25))
                // closeDialog runs after runThrottled returns, whether or not the throttled action
                // itself ran.
                fragment.closeDialog()
            }
            1 -> GameLevelDialogFragment.onDismissClick(target as GameLevelDialogFragment, view)
            2 -> TaskNotifyDialog.dismissBoyDialog(target as TaskNotifyDialog, view)
            3 -> BaseOpenPacketDialogFragment.confirmClick(target as BaseOpenPacketDialogFragment, view)
            4 -> LuckyPacketSentFragment.onFollowProxyClick(target as LuckyPacketSentFragment, view)
            5 -> FeedBackDialogFragment.onFirstStarClick(target as FeedBackDialogFragment, view)
            6 -> RemoteNetCheckFragment.onConfirmClicked(target as RemoteNetCheckFragment, view)
            7 -> RoomFragment.onCreateRoomClicked(target as RoomFragment, view)
            8 -> EventDetailsActivity.onMoreButtonClick(target as EventDetailsActivity, view)
            9 -> {
                val holder = target as UserEventDelegate.UserEventItemViewHolder
                runThrottled(holder, 500L, DispatchSupplier(holder, 2))
            }
            10 -> {
                // target may be null here. In that case family_id is passed as null.
                val familyInfo = target as FamilyInfo3?
                android.support.v4.media.a_2.b("/family_func/FamilyMainActivity")
                    .withString("family_id", familyInfo?.familyId).navigation()
            }
            11 -> FamilyStarFragment.onTabTwoClick(target as FamilyStarFragment, view)
            12 -> FamilyMainActivity.onViewModelActionClick(target as FamilyMainActivity, view)
            13 -> {
                val fragment = target as FamilyMainFragment
                // Navigation happens only when FastClickChecker.isFastClick() returns false. Otherwise the click does
                // nothing.
                if (!FastClickChecker.isFastClick()) {
                    val context = fragment.requireContext()
                    FamilyRecentContactsFragment.navigate(context, fragment.familyId)
                }
            }
            14 -> {
                val holder = target as FamilyUserViewHolder
                val user = holder.item as FamilyUser?
                if (user != null) {
                    // If no UIBusService is registered, router is null and nothing opens.
                    val router = ServiceLocator.get(UIBusService::class.java) as UIBusService?
                    router?.openUri(
                        "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=" + user.userId,
                        null
                    )
                }
            }
            15 -> GuildHostBaseFragment.onFilterButtonClick(target as GuildHostBaseFragment, view)
            16 -> GuildMainTabFragment.showNewTipDialog(target as GuildMainTabFragment, view)
            17 -> AudioChatFragment.onGiftButtonClick(target as AudioChatFragment, view)
            18 -> {
                val dialog = target as MicOpenPermissionDialog
                runThrottled(dialog, 500L, ActionDispatcher(dialog, 21))
            }
            19 -> MateFragment.openRule(target as MateFragment, view)
            // dismissAllowingStateLoss does not throw IllegalStateException when the host state is
            // already saved.
            20 -> (target as PkResultDialogFragment).dismissAllowingStateLoss()
            21 -> ValriLorCustomizeFragment.onSaveClick(target as ValriLorCustomizeFragment, view)
            22 -> {
                val helper = target as LuckyPacketHelper
                if (!FastClickChecker.isFastClick(view, 2000L)) {
                    // onEntryClick runs for every click that passes the FastClickChecker.isFastClick check, even when
                    // login is needed. Packets are requested only when no login is needed and both
                    // the view model and the activity are non-null.
                    helper.onEntryClick()
                    if (!UserLoginHelper.showLoginIfGuest()) {
                        val viewModel = helper.viewModel
                        if (viewModel != null) {
                            val activity = helper.activity
                            if (activity != null) {
                                LuckyPacketHelper.requestPackets(viewModel, helper.packetData, activity, 1)
                            }
                        }
                    }
                }
            }
            23 -> GameBottomFragment.onHonorListClick(target as GameBottomFragment, view)
            24 -> LantaRenActivity.onRoomViewClick(target as LantaRenActivity, view)
            25 -> LantaRenC2cFragment.onRandomTopicClick(target as LantaRenC2cFragment, view)
            26 -> {
                val dialog = target as EditAnnouncementDialog
                // Loading is shown before the request starts. The dialog itself goes in as the
                // last argument to modifyRoomInfo.
                dialog.binding.btnConfirm.setLoading(true)
                EditRoomViewModel.modifyRoomInfo(
                    dialog.viewModel, dialog.roomId, "announcement",
                    dialog.binding.etContent.text.toString(), dialog
                )
            }
            27 -> ExitRoomDialogFragment.onExitClick(target as ExitRoomDialogFragment, view)
            28 -> {
                val fragment = target as MusicPlayerFragment
                val playMode = fragment.musicViewModel.playMode
                // A null value or any value other than 0 becomes 0, and only 0 becomes 1. For
                // example, 2 becomes 0. postValue delivers later on the main thread, so two quick
                // clicks can both read the old value.
                val value = playMode.value
                // Toggles between mode 0 and mode 1
                if (value == null || value != 0) {
                    playMode.postValue(0)
                } else {
                    playMode.postValue(1)
                }
                // This event is sent on every click, whichever mode was posted.
                ReportBuilder().eventName("toggleMode").refer(fragment.pageRefer).send()
            }
            else -> RoomBattleMatchDialog.onMatchClick(target as RoomBattleMatchDialog, view)
        }
    }

}
