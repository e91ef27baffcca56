/*
 * Routes a click to one of many screen-specific actions, chosen by the integer kind given at
 * construction together with the object that action works on. onClick casts target to the type
 * that kind expects and, in most cases, passes it with the clicked view to a static handler on
 * that type; a few kinds run inline or through a private helper. Only the callers keep kind and
 * target type matched: a mismatched target throws ClassCastException at click time. Any kind above
 * 28 or below 0 falls to the else branch, which expects a CustomViewDialog.
 */
package com.galviza.func.lantaren.dialog

import common.FastClickChecker
import android.view.View
import com.soldaren.melnorix.R
import com.melnorix.user.ui.me.MeDeferredAction
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.lantaren.data.BattleContributionItem
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment
import com.galviza.func.lantaren.ui.create.CreateRoomFragment
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction2
import com.galviza.func.lantaren.ui.pk.CreatePkFragment
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogGiftFragment
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomFreeGiftReceivedDialog
import com.galviza.func.lantaren.ui.room.fragment.ScoreBoardDialogFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.func.lantaren.ui.roomlist.ExploreRecommendViewHolder
import com.galviza.func.lantaren.ui.roomlist.LivesViewHolder
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment
import com.galviza.func.lantaren.ui.widget.InputTextMsgDialog
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.GiftPopupWindow
import com.galviza.login.act.LinkAccountActivity
import com.galviza.login.act.LoginActivity
import com.galviza.login.act.SetProfileActivity
import com.galviza.login.act.UnbindActivity
import com.galviza.login.databinding.ActivitySetProfileBinding

/**
 * kind and target are fixed for the listener's lifetime, so each instance serves one kind of
 * button.
 */
class ClickDispatchListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> RoomPkSettingBottomSheetDialogFragment.onEndConnectionClick(target as RoomPkSettingBottomSheetDialogFragment, view)
            1 -> (target as VoiceCommonDialogFragment).dismissAllowingStateLoss()
            2 -> RoomRocketDialogFragment.showRule(target as RoomRocketDialogFragment, view)
            3 -> CreateRoomFragment.onAddPhotoClick(target as CreateRoomFragment, view)
            4 -> InviteUserListFragment.onSearchButtonClick(target as InviteUserListFragment, view)
            5 -> CreatePkFragment.onSubmitClick(target as CreatePkFragment, view)
            6 -> ItemProfileFragment.onUnjoinClick(target as ItemProfileFragment, view)
            7 -> ValriLorSettingBottomSheetDialogFragment.onCloseClick(target as ValriLorSettingBottomSheetDialogFragment, view)
            8 -> ValriLorFragment.onSettingsClick(target as ValriLorFragment, view)
            9 -> LocalMusicSelectActivity.onScanClick(target as LocalMusicSelectActivity, view)
            10 -> MusicListActivity.onPromptClick(target as MusicListActivity, view)
            // no caller creates case 11 (this version's 1v1 room has no share button)
            11 -> throw IllegalStateException("no caller creates case 11")
            12 -> ExitRoomDialogGiftFragment.onExitRoomClick(target as ExitRoomDialogGiftFragment, view)
            13 -> MyRoomFragment.onCreateRoomClick(target as MyRoomFragment, view)
            14 -> RoomBattleDialog.onMatchPermissionClick(target as RoomBattleDialog, view)
            15 -> RoomFreeGiftReceivedDialog.onPutInBagClick(target as RoomFreeGiftReceivedDialog, view)
            // no caller creates case 16 (its handler reads kotlin.reflect.o_2 and kotlin.text.r_2/o_2, obfuscated
            // library members the served kotlin-stdlib lacks, and this version's scoreboard dialog has no interval choices)
            16 -> throw IllegalStateException("no caller creates case 16")
            17 -> RoomMusicFragment.onPlayPauseClick(target as RoomMusicFragment, view)
            18 -> handleBattleContributionRankTopClick(target as BattleContributionItem)
            19 -> handleExploreRecommendClick(target as ExploreRecommendViewHolder)
            20 -> handleLivesViewHolderClick(target as LivesViewHolder, view)
            21 -> RoomThemeCustomFragment.onThemeViewClick(target as RoomThemeCustomFragment, view)
            22 -> RoomPasswordFragment.handleConfirmClick(target as RoomPasswordFragment, view)
            23 -> (target as InputTextMsgDialog).dismiss()
            24 -> GiftListDialogFragment.onBalanceGemClick(target as GiftListDialogFragment, view)
            25 -> {
                (target as GiftPopupWindow).let { popupWindow ->
                    popupWindow.host?.invoke(5)
                }
            }
            // The target here is a MateDispatchFunction2, not the activity whose static handler is
            // called.
            26 -> LinkAccountActivity.invokeClickAction(target as MateDispatchFunction2, view)
            27 -> LoginActivity.onFacebookButtonClick(target as LoginActivity, view)
            28 -> SetProfileActivity.onCountryClick(target as ActivitySetProfileBinding, view)
            else -> UnbindActivity.dismissPhoneDialog(target as CustomViewDialog, view)
        }
    }

    /**
     * Builds a router URI ending in this item's userId and a refer tag, then opens it through the
     * UI bus service. Nothing happens when getUIBusService returns null.
     */
    private fun handleBattleContributionRankTopClick(item: BattleContributionItem) {
        val userId = item.userId
        AppHelper.getUIBusService()?.openUri("melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=" + userId + "&refer=BattleContributionRank", null)
    }

    /**
     * Proceeds only when interceptIfNotLogin returns false.
     */
    private fun handleExploreRecommendClick(holder: ExploreRecommendViewHolder) {
        if (!UserLoginHelper.interceptIfNotLogin()) {
            // Uses the third entry (index 2) of recommendInfo. If the list has two entries or
            // fewer, or roomInfo or recommendInfo is null, the chain stops and no click is sent.
            holder.roomInfo?.recommendInfo?.let { it.getOrNull(2) }?.let { holder.onRecommendClick(it) }
        }
    }
    private fun handleLivesViewHolderClick(holder: LivesViewHolder, view: View) {
        // Uses the same index-2 lookup on livesInfo. The action is wrapped as MeDeferredAction(4,
        // holder, entry) and passed to runThrottled with this view and a 500 ms interval, so
        // nothing runs when the entry is missing.
        holder.roomInfo?.livesInfo?.getOrNull(2)?.let { runThrottled(view, 500L, MeDeferredAction(4, holder, it)) }
    }
}
