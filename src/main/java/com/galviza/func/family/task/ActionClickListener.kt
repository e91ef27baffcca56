/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, picking the
 * behaviour by a numeric action id. Each id casts the stored target to one specific fragment,
 * dialog, view holder, data item or activity. The branch then either calls a method on that target
 * or runs a short inline action. Some inline actions send ReportBuilder events or open router URIs
 * through AppHelper.getRouter(). Whoever builds the listener must pair each id with the matching
 * target type, because nothing checks the pairing until a click arrives.
 */
package com.galviza.func.family.task

import common.FastClickChecker
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.melnorix.user.ui.me.MeDeferredAction
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment
import com.galviza.func.gonghui.ui.join.JoinAgencyFragment
import com.galviza.func.lantaren.data.BattleContributionCombination
import com.galviza.func.lantaren.dialog.NewbieSeedDialogFragment
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.dialog.VoiceCommonDialogFragment
import com.galviza.func.lantaren.ui.pk.CreatePkFragment
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.ScoreBoardDialogFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import com.galviza.func.lantaren.ui.roomlist.ExploreRecommendViewHolder
import com.galviza.func.lantaren.ui.roomlist.LivesViewHolder
import com.galviza.func.lantaren.ui.roomlist.RoomInfoListAdapter
import com.galviza.func.lantaren.ui.setting.EditRoomMemberFeeFragment
import com.galviza.func.lantaren.ui.widget.InputTextMsgDialog
import com.galviza.game.GameWebDialogFragment
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.GiftPopupWindow
import com.galviza.gift.dialog.TitledGiftSendDialogFragment
import com.galviza.gift.widght.NumInputDialog
import com.galviza.login.act.LoginActivity

/**
 * Shared click listener; [actionId] selects the handler applied to [target].
 */
class ActionClickListener(val target: Any, val actionId:Int) : View.OnClickListener
{
    // Every cast of target here is unchecked, so an id paired with the wrong target type throws
    // ClassCastException when the view is clicked, not when the listener is constructed.
    override fun onClick(view: View)
    {
        // Ids 0 to 28 have their own branches, and any other value, including negatives, falls to
        // the LoginActivity branch, so an unexpected id still casts target to LoginActivity.
        when(actionId) {
            // Ids 0, 6, 18 and 24 use dismissAllowingStateLoss, which lets the dismissal go
            // through even after the host has saved its instance state.
            0 -> (target as FamilyTaskDialogFragment).dismissAllowingStateLoss()
            1 -> GuildMainTabFragment.openGuildAnchorMode2(target as GuildMainTabFragment, view)
            2 -> (target as GuildRoomFragment).datePicker(true)
            3 -> (target as JoinAgencyFragment).onSubmitClick(view)
            4 -> NewbieSeedDialogFragment.onViewClick(target as NewbieSeedDialogFragment, view)
            5 -> RoomPkSettingBottomSheetDialogFragment.onToggleOpponentMuteClick(
                target as RoomPkSettingBottomSheetDialogFragment, view
            )
            6 -> (target as VoiceCommonDialogFragment).dismissAllowingStateLoss()
            7 -> (target as CreatePkFragment).onDurationClick()
            8 -> (target as ItemProfileFragment).onJoinClick(view)
            9 -> MiniUserCardBottomSheetDialogFragment.onAdminClick(
                target as MiniUserCardBottomSheetDialogFragment, view
            )
            10 -> {
                // The target is held as a plain Fragment because the branch needs only its
                // activity.
                val fragment: Fragment = target as LantaRenC2cExitFragment
                // The report, the finish and the navigation all run only when FastClickChecker.isFastClick() is false.
                // The activity is finished before the home tab URI is opened.
                if (!FastClickChecker.isFastClick()) {
                    ReportBuilder().eventName("mate_click_enter_othersroom").send()
                    // A detached fragment has a null activity, so finish is skipped, but the
                    // report above and the navigation below still run.
                    fragment.activity?.finish()
                    // If getRouter() returns null, no navigation happens, yet the activity has
                    // already been finished.
                    AppHelper.getRouter()?.openUri("sampleapp://sampleapp.example/app/main?bottomIndex=home", null)
                }
            }
            11 -> LantaRenC2cFragment.onPartnerAvatarClick(
                target as LantaRenC2cFragment, view
            )
            12 -> AudienceListFragment.onOnlineUserClick(target as AudienceListFragment, view)
            13 -> BaseSeatListFragment.onSubSeatClicked(target as BaseSeatListFragment, view)
            14 -> {
                val fragment = target as MusicPlayerFragment
                // 0 / -1: start from the first song, 1: playing, 2: paused
                when (fragment.musicViewModel.playState.value) {
                    0 -> fragment.musicViewModel.playMusic(0)
                    1 -> {
                        val musicViewModel = fragment.musicViewModel
                        // If getAudioEffectManager() returns null, the pause call is skipped, but
                        // the view model is still moved to state 2.
                        RoomMusicViewModel.getAudioEffectManager()?.pausePlayMusic(1)
                        musicViewModel.updatePlayState(2)
                    }
                    2 -> {
                        val musicViewModel = fragment.musicViewModel
                        RoomMusicViewModel.getAudioEffectManager()?.resumePlayMusic(1)
                        musicViewModel.updatePlayState(1)
                    }
                    -1 -> fragment.musicViewModel.playMusic(0)
                }
                // This event is sent after every branch of the when, including pause, resume and
                // the no-match case.
                ReportBuilder().eventName("play").refer(fragment.pageRefer).send()
            }
            15 -> RoomBattleInvitationSearchFragment.clearSearchText(
                target as RoomBattleInvitationSearchFragment, view
            )
            16 -> RoomBattleReceiveInvitationDialog.onAgreeClick(target as RoomBattleReceiveInvitationDialog, view)
            17 -> RoomPKSeatListFragment.onBattleRulesClick(
                target as RoomPKSeatListFragment, view
            )
            18 -> (target as ScoreBoardDialogFragment).dismissAllowingStateLoss()
            19 -> {
                val combination = target as BattleContributionCombination
                // The target must be the BattleContributionSingle subtype of
                // BattleContributionCombination, or this second cast throws ClassCastException.
                val userId = (combination as BattleContributionCombination.BattleContributionSingle).item.userId
                // The userId is concatenated into the query string as is, with no URL encoding.
                AppHelper.getRouter()?.openUri(
                    "sampleapp://user.example/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=" +
                        userId + "&refer=BattleContributionRank", null
                )
            }
            20 -> {
                val holder = target as ExploreRecommendViewHolder
                // Guests get no reaction. Otherwise only the first recommendInfo entry is used,
                // and a null roomInfo or a null or empty list does nothing.
                if (!UserLoginHelper.isGuest()) {
                    holder.roomInfo?.recommendInfo?.getOrNull(0)?.let { holder.onRecommendClick(it) }
                }
            }
            21 -> {
                // Typing the holder as RoomInfoListAdapter.BaseViewHolder requires LivesViewHolder
                // to be a subtype of it, and only its roomInfo is read here.
                val holder: RoomInfoListAdapter.BaseViewHolder = target as LivesViewHolder
                holder.roomInfo?.livesInfo?.getOrNull(0)?.let { info ->
                    runThrottled(view, 500L, MeDeferredAction(4, holder, info))
                }
            }
            22 -> EditRoomMemberFeeFragment.onConfirmClick(target as EditRoomMemberFeeFragment, view)
            23 -> (target as InputTextMsgDialog).dismiss()
            24 -> (target as GameWebDialogFragment).dismissAllowingStateLoss()
            25 -> GiftListDialogFragment.onBalanceCoinClick(
                target as GiftListDialogFragment, view
            )
            // The callback is invoked with 2 only when it is set, and a null callback makes the
            // click do nothing.
            26 -> (target as GiftPopupWindow).callback?.invoke(2)
            27 -> {
                val fragment = target as TitledGiftSendDialogFragment
                // While the keyboard is showing, the click calls KeyboardUtils.hideSoftInput(view) instead of dismissing.
                // The dialog is dismissed only once keyboardHeight is 0 or less.
                if (fragment.keyboardHeight > 0) {
                    KeyboardUtils.hideSoftInput(view)
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            }
            // InputTextMsgDialog and NumInputDialog are closed with plain dismiss(), unlike the
            // fragment dialogs above.
            28 -> (target as NumInputDialog).dismiss()
            else -> LoginActivity.clickReferrerTitle(target as LoginActivity, view)
        }
    }
}
