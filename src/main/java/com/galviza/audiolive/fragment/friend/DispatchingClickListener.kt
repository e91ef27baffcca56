/*
 * Serves as one View.OnClickListener class for many screens: each instance pairs an untyped target
 * with an integer id, and onClick picks a branch by that id, casts target to the type that branch
 * expects, then calls a handler on it or runs a few steps inline. Ids 0 through 28 have their own
 * branches. Every other id, negative or above 28, goes to the last branch, so an id of 29 casts
 * target to GiftTestActivity.
 */
package com.galviza.audiolive.fragment.friend

import router.RouteNavigator
import common.FastClickChecker
import android.view.View
import com.melnorix.user.sign.SignActionTask
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.VoicePlayer
import com.galviza.audiolive.fragment.FragmentActionInvoker
import com.galviza.func.actcenter.ui.ActCenterActivity
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.actcenter.ui.EventDetailsDelegate
import com.galviza.func.family.member.MemberFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.gonghui.data.ApplyUserInfo
import com.galviza.func.gonghui.databinding.FragmentGuildTabHostBinding
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.match.chat.AudioChatFragment
import com.galviza.func.lantaren.dialog.NewbieSeedResultDialogFragment
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.galviza.func.lantaren.ui.pk.PkResultDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.DataViewHolder
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogGiftFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleListFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.func.lantaren.ui.room.viewholder.MsgLinkViewHolder
import com.galviza.func.lantaren.ui.roomlist.FollowingUsersViewHolder
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenViewHolder
import com.galviza.func.lantaren.ui.widget.LiveVersionDialog
import com.galviza.game.UrlGameDialogFragment
import com.galviza.gift.GiftGalleryDetailActivity
import com.galviza.gift.GiftTestActivity

// Routes a click to the handler selected by systemCallId for the given target.
class DispatchingClickListener(
    val target: Any,
    val systemCallId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The id and target must match: a target of another type makes the cast throw
        // ClassCastException when the view is clicked, not when the listener is built.
        when(systemCallId) {
            // Branches written with v ?: return drop a click that arrives with a null view, while
            // the other branches pass v on as it is.
            0 -> (target as MatchFriendsFragment).onPaidRetryClick(v ?: return)
            1 -> ActCenterActivity.onCreateClick(target as ActCenterActivity, v)
            2 -> (target as CreateEventActivity).onRoomPickClick(v ?: return)
            3 -> (target as EventDetailsActivity).onSubscribeButtonClick()
            // Replays the click on the holder's actionButton, so whatever listener that button has
            // does the work.
            4 -> (target as EventDetailsDelegate.EventDetailsViewHolder).binding.actionButton.performClick()
            5 -> MemberFragment.onViewClick(target as MemberFragment, v)
            6 -> (target as FamilyMainActivity).onEditClick(v ?: return)
            7 -> {
                val info = target as ApplyUserInfo
                // Navigation runs only when isFastClick returns false, so taps it reports as too
                // quick are ignored.
                if (!FastClickChecker.isFastClick()) {
                    // The route carries the inner route string, a statusBar flag as the string
                    // "false" and the applicant's userId, and is started from the clicked view's
                    // context.
                    RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("userId", info.userId)
                        .navigation(v!!.context)
                }
            }
            8 -> GuildHostBaseFragment.onOpenSearchClick(target as FragmentGuildTabHostBinding, v)
            9 -> GuildMainTabFragment.showRateQaDialog(target as GuildMainTabFragment, v ?: return)
            10 -> AudioChatFragment.onMicClick(target as AudioChatFragment, v)
            11 -> NewbieSeedResultDialogFragment.onCloseClick(target as NewbieSeedResultDialogFragment, v)
            12 -> RoomPkSettingBottomSheetDialogFragment.onTurnOpponentClick(target as RoomPkSettingBottomSheetDialogFragment, v)
            13 -> {
                val dialogFragment = target as MateDialogFragment
                // A missing context or voiceIntroduction ends the click here.
                val context = dialogFragment.context ?: return
                val intro = dialogFragment.viewModel.recommendMater.value?.voiceIntroduction ?: return
                // A null isPlaying counts as not playing, so the click starts playback.
                val isPlaying = dialogFragment.viewModel.recommendMater.value?.isPlaying ?: false
                if (isPlaying) {
                    // Stopping clears the shared player's active flag, pauses its media player if
                    // one exists and resets the view model's play state to null.
                    VoicePlayer.active = false
                    VoicePlayer.mediaPlayer?.pause()
                    dialogFragment.viewModel.updatePlayState(null)
                } else {
                    // Starting hands the context and intro to VoicePlayer along with two callback
                    // objects bound to this dialog.
                    VoicePlayer.play(
                        context,
                        intro,
                        SignActionTask(5, dialogFragment, intro),
                        FragmentActionInvoker(dialogFragment, 20)
                    )
                }
            }
            // dismissAllowingStateLoss closes the dialog even after its state has been saved,
            // where a plain dismiss would throw.
            14 -> (target as PkResultDialogFragment).dismissAllowingStateLoss()
            15 -> {
                val holder = target as DataViewHolder
                holder.model
            }
            16 -> ValriLorFragment.onHidePanClick(target as ValriLorFragment, v)
            17 -> LantaRenActivity.onViewClickSecond(target as LantaRenActivity, v)
            // Finishes the host activity if the fragment is still attached; when activity is null
            // nothing happens.
            18 -> (target as LantaRenC2cExitFragment).activity?.finish()
            19 -> (target as ExitRoomDialogGiftFragment).onCloseClick(v ?: return)
            20 -> RoomBattleDialog.onRuleClick(target as RoomBattleDialog, v)
            21 -> (target as RoomBattleListFragment).activity?.finish()
            22 -> RoomMusicFragment.onListClick(target as RoomMusicFragment, v)
            23 -> {
                // Hands the click to the listener stored on the message entity; a missing entity
                // or listener leaves the click unhandled.
                val cmpListener = (target as MsgLinkViewHolder).msgEntity?.onClickListener
                cmpListener?.onClick(v)
            }
            24 -> {
                val h = target as FollowingUsersViewHolder
                // Guests are stopped here: showLoginIfGuest returning true ends the branch.
                if (!UserLoginHelper.showLoginIfGuest()) {
                    // Reads the second following user (index 1); a null list or one shorter than
                    // two skips the follow.
                    val info = h.roomInfo?.followingUsersInfo?.getOrNull(1)
                    if (info != null) {
                        // roomSystemId must parse as a Long: "4021" gives 4021, while "abc" or
                        // null gives null and onFollowClick is not called.
                        val id = info.roomSystemId?.toLongOrNull()
                        if (id != null) {
                            h.onFollowClick(info.userId, v!!, id)
                        }
                    }
                }
            }
            25 -> {
                val user = (target as RoomForbiddenViewHolder).user
            }
            26 -> LiveVersionDialog.dismissOnClick(target as LiveVersionDialog, v)
            27 -> (target as UrlGameDialogFragment).dismissAllowingStateLoss()
            28 -> GiftGalleryDetailActivity.reloadOnClick(target as GiftGalleryDetailActivity, v)
            else -> GiftTestActivity.onOpenTestClick(target as GiftTestActivity, v)
        }
    }
}
