package com.galviza.audiolive.common.dialog.packet

import common.FastClickChecker
import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.DialogActionDispatcher
import com.galviza.audiolive.common.dialog.packet.detail.BasePacketDetailListFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.dialog.feedback.FeedBackDialogFragment
import com.galviza.audiolive.fragment.RemoteNetCheckFragment
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.func.actcenter.dialog.BottomSheetEndTimePickerDialog
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.family.data.FamilyUser
import com.galviza.func.family.join.JoinFamilyAllFragment
import com.galviza.func.family.rank.FamilyRankFragment
import com.galviza.func.family.star.FamilyStarFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.family.ui.FamilyUserViewHolder
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.match.chat.AudioChatFragment
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog
import com.galviza.func.lantaren.dialog.NewbieSeedResultDialogFragment
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.galviza.func.lantaren.ui.pk.PkResultDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorCustomizeFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.EditAnnouncementDialog
import com.galviza.func.lantaren.ui.room.fragment.LudoAudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import com.galviza.func.lantaren.ui.room.fragment.PayProblemDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import app.data.model.FamilyInfo3

/**
 * Shared click listener; [action] selects which handler runs on [target].
 */
class PacketClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Copying the property into a local lets the bare cast in branch 27 smart-cast it for the
        // rest of that block.
        val target = target
        // Actions 0 to 28 each cast target to the type that branch expects, so a mismatched pair
        // throws ClassCastException only when clicked. Any other value, negative included, falls
        // to the last branch and casts to RoomBattleSendInvitationDialog.
        when(action) {
            0 -> BasePacketSentListDialogFragment.dismissOnClick(target as BasePacketSentListDialogFragment, v)
            1 -> LuckyPacketSentFragment.onFollowConditionSelected(target as LuckyPacketSentFragment, v)
            2 -> BasePacketDetailListFragment.sendGiftAndDismiss(target as BasePacketDetailListFragment, v)
            3 -> FeedBackDialogFragment.handleSubmitClick(target as FeedBackDialogFragment, v)
            4 -> RemoteNetCheckFragment.onBackClicked(target as RemoteNetCheckFragment, v)
            5 -> RoomFragment.onRechargePackCloseClicked(target as RoomFragment, v)
            // This click goes through runThrottled with a 500 ms window and a
            // DialogActionDispatcher rather than a direct call, and v is not passed on.
            6 -> runThrottled(target as BottomSheetEndTimePickerDialog, 500L, DialogActionDispatcher(target as BottomSheetEndTimePickerDialog, 4))
            7 -> CreateEventActivity.onRoomSelectClick(target as CreateEventActivity, v)
            8 -> EventDetailsActivity.onBackClick(target as EventDetailsActivity, v)
            // Throttled like branch 6, but through PacketActionDispatcher.
            9 -> runThrottled(target as UserEventDelegate.UserEventItemViewHolder, 500L, PacketActionDispatcher(target as UserEventDelegate.UserEventItemViewHolder, 11))
            // Here target is a FamilyInfo3 data item rather than a screen, so each item needs its
            // own listener.
            10 -> JoinFamilyAllFragment.onFamilyItemClick(target as FamilyInfo3, v)
            11 -> FamilyRankFragment.onTabClick(target as FamilyRankFragment, v)
            12 -> FamilyStarFragment.onTabClick(target as FamilyStarFragment, v)
            13 -> FamilyMainActivity.onActionClick(target as FamilyMainActivity, v)
            14 -> {
                val holder = target as FamilyUserViewHolder
                // The bound user is read but not used.
                val item = holder.item as FamilyUser?
                return
            }
            15 -> GuildMainTabFragment.showTipListDialog(target as GuildMainTabFragment, v)
            16 -> AudioChatFragment.onMuteButtonClick(target as AudioChatFragment, v)
            17 -> runThrottled(target as MicOpenPermissionDialog, 500L, DialogActionDispatcher(target as MicOpenPermissionDialog, 19))
            18 -> NewbieSeedResultDialogFragment.onConfirmClick(target as NewbieSeedResultDialogFragment, v)
            19 -> (target as MateDialogFragment).viewModel.refresh()
            // 8 is View.GONE, so the group is hidden and takes no layout space.
            20 -> (target as FloatBallLayoutNewbieBinding).outGroup.visibility = 8
            // Allowing state loss keeps a click after the state is saved from throwing
            // IllegalStateException.
            21 -> (target as PkResultDialogFragment).dismissAllowingStateLoss()
            22 -> ValriLorCustomizeFragment.onAddClick(target as ValriLorCustomizeFragment, v)
            23 -> LantaRenC2cFragment.onGiftClick(target as LantaRenC2cFragment, v)
            24 -> (target as EditAnnouncementDialog).dismissAllowingStateLoss()
            25 -> LudoAudienceListFragment.onAudienceClick(target as LudoAudienceListFragment, v)
            26 -> MyRoomFragment.onUserRoomClick(target as MyRoomFragment, v)
            27 -> {
                target as PayProblemDialogFragment
                // The message is built and sent only when FastClickChecker.isFastClick() returns false; otherwise the
                // click does nothing.
                if (!FastClickChecker.isFastClick()) {
                    val msgStr = (target as PayProblemDialogFragment).getString(R.string.msg_at_user_with_pay_problem)
                    val selfUserInfo = UserInfoService.getUserInfo()
                    val userInfo = (target as PayProblemDialogFragment).userInfo
                    // If userInfo is null, both the mentioned id and the nickname are passed as
                    // null.
                    val text = RoomMessageUtils.buildAtUserMessage(msgStr, selfUserInfo, userInfo?.userId, (target as PayProblemDialogFragment).userInfo?.nickName)
                    // Only the user with this id should see the message; the id is null when
                    // userInfo is null.
                    text.onlyVisibleToUserId = (target as PayProblemDialogFragment).userInfo?.userId
                    (target as PayProblemDialogFragment).binding.btnConfirm.setLoading(true)
                    RoomMessageUtils.sendMessage(text, androidx.media3.exoplayer.analytics.h(5, target as PayProblemDialogFragment, text))
                }
            }
            28 -> RoomBattleDialog.onToggleClick(target as RoomBattleDialog, v)
            else -> RoomBattleSendInvitationDialog.onDismissClick(target as RoomBattleSendInvitationDialog, v)
        }
    }
}
