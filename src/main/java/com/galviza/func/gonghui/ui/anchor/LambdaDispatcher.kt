/*
 * Acts as one shared Function1 for many screens. Each instance pairs a receiver with a case
 * number, and invoke casts both the receiver and the incoming value to the types that case expects
 * before running the matching handler. A wrong pairing fails with ClassCastException instead of
 * being skipped. Cases that are blocks end in Unit so they still return a value. Any id not
 * listed, including negatives and values above 28, falls through to the combo counter case.
 */
package com.galviza.func.gonghui.ui.anchor

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import bb.CoreFragmentHolder
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.dialog.PanLightComboAnimator
import com.galviza.func.gonghui.ui.fragment.GuildBaseFragment
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment
import com.galviza.func.gonghui.ui.invite.InviteAgencyFragment
import com.galviza.func.match.chat.AudioChatFragment
import com.galviza.func.lantaren.api.model.rp.BattleInvitationRp
import com.galviza.func.lantaren.data.ForbiddenUserInfo
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.invite.InviteOnMicQueueDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment
import com.galviza.func.lantaren.ui.popwidget.RankBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorCustomizeFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEvent
import com.galviza.func.lantaren.ui.popwidget.packet.helper.LuckyPacketHelper
import com.galviza.func.lantaren.ui.room.c2c.RoomMsgC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment
import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListAdapter
import com.galviza.game.GameDialogFragment
import com.galviza.gift.dialog.BuffComboAnimatorListener
import com.galviza.gift.dialog.BuffComboDialogFragment
import event.ImageEvent
import event.QuitEvent
import event.UserAccountEvent
import guildevent.AnchorListEvent
import app.lantaren.event.ForbiddenUserEvent
import event.InviteEvent
import app.lantaren.event.RoomPasswordEvent

/** Runs the callback selected by [id] against [target]. */
class LambdaDispatcher(
    private val target:Any?, val id:Int
) :Function1<Any?, Any?>{
    override fun invoke(params: Any?):Any? {
        return when (id) {
            0 -> (target as GuildAnchorListFragment).onAnchorListEvent(params as AnchorListEvent)
            // The flag is inverted. For example, true turns load more off and false turns it back
            // on.
            1 -> (target as GuildBaseFragment<*>).swipeRefreshLayout.setEnableLoadMore(!(params as Boolean))
            2 -> (target as GuildHostBaseFragment).dataAdapter.submitList(params as List<app.guild.HostInfo>)
            3 -> (target as GuildRoomFragment).dataAdapter.submitList(params as List<app.guild.RoomInfo>)
            4 -> {
                val fragment = target as InviteAgencyFragment
                // The Boolean is only type-checked, never read, so either result just ends the
                // submit button's loading state.
                params as Boolean
                fragment.binding.submitButton.setLoading(false)
                Unit
            }
            5 -> (target as AudioChatFragment).onSpeakerChanged(params as Boolean)
            6 -> RoomPkSettingBottomSheetDialogFragment.onToggleStateChanged(target as RoomPkSettingBottomSheetDialogFragment, params as Int)
            7 -> RoomRocketDialogFragment.onLoadingStatusChanged(target as RoomRocketDialogFragment, params as Int)
            8 -> InviteOnMicQueueDialogFragment.onSeatListChanged(target as InviteOnMicQueueDialogFragment, params as List<*>)
            9 -> InviteUserListFragment.onBlockedUidsEvent(target as InviteUserListFragment, params as InviteEvent)
            10 -> (target as ItemProfileFragment).onJoinStateChanged(params as Boolean)
            11 -> RankBottomSheetDialogFragment.dismissOnEvent(target as RankBottomSheetDialogFragment, params as QuitEvent)
            12 -> ValriLorCustomizeFragment.onListChanged(target as ValriLorCustomizeFragment, params as List<*>)
            13 -> ValriLorEnterFragment.onRxBusEvent(target as ValriLorEnterFragment, params as ValriLorEvent)
            14 -> {
                val helper = target as LuckyPacketHelper
                // The cast allows null and the value is unused, so every event, null included,
                // triggers the helper.
                params as CoreFragmentHolder?
                helper.onEventReceived()
                Unit
            }
            // no caller creates case 15 (its list commit callback is a library-internal runnable this version lacks)
            15 -> throw IllegalStateException("no caller creates case 15")
            16 -> {
                val fragment = target as MusicPlayerFragment
                val muted = params as Boolean
                // true selects the mute drawable and false the sound drawable.
                fragment.binding.soundIcon.setImageResource(
                    if (muted) R.drawable.music_play_mute else R.drawable.music_play_sound
                )
                Unit
            }
            17 -> RoomBattleDialog.blockModelItemClicked(target as RoomBattleDialog, params as Int)
            18 -> RoomBattleInvitationDialog.callback(target as RoomBattleInvitationDialog, params as BattleInvitationRp)
            19 -> RoomBattleInvitationSearchFragment.canRefresh(target as RoomBattleInvitationSearchFragment, params as Boolean)
            20 -> RoomEffectFragment.onPkInfoChanged(target as RoomEffectFragment, params as PkInfo)
            21 -> RoomPKSeatListFragment.onCountChanged(target as RoomPKSeatListFragment, params as Int)
            22 -> RoomMusicFragment.onRoomInfoChanged(target as RoomMusicFragment, params as RoomInfo)
            23 -> RoomThemeCustomFragment.onStatusChanged(target as RoomThemeCustomFragment, params as Boolean)
            24 -> RoomThemeMineFragment.onThemeEnableUpdate(target as RoomThemeMineFragment, params as Boolean)
            25 -> {
                val fragment = target as PasswordCheckFragment
                // Any event, or null, dismisses the dialog. Allowing state loss lets this run
                // after the fragment's state has been saved.
                params as ImageEvent?
                fragment.dismissAllowingStateLoss()
                Unit
            }
            26 -> RoomPasswordFragment.onRxBusEvent(target as RoomPasswordFragment, params as RoomPasswordEvent)
            // no caller creates case 27 (this version's forbidden-user event carries no success flag)
            27 -> throw IllegalStateException("no caller creates case 27")
            28 -> {
                val fragment = target as GameDialogFragment
                val event = params as UserAccountEvent
                val coinsBalance = event.account.coinsBalance
                // The balance is written into a JavaScript call in the web view. For example, a
                // balance of 150 loads "javascript:onAppGoldBack(150)".
                fragment.binding.webView.loadUrl("javascript:onAppGoldBack($coinsBalance)")
                Unit
            }
            else -> {
                // This is the default branch, reached by id 29 and by every other id not matched
                // above.
                val fragment = target as BuffComboDialogFragment
                val count = params as Int
                fragment.binding.countText.text = count.toString()
                // The running pulse is cancelled first so that rapid count updates restart the
                // animation instead of stacking animators on the same view.
                fragment.scaleAnimator?.cancel()
                // Scales up to 1.1 and back to 1.0 over 250 ms, played once, with the frames
                // handled by the update listener.
                val animator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f)
                animator.repeatCount = 0
                animator.interpolator = AccelerateInterpolator()
                animator.addUpdateListener(PanLightComboAnimator(fragment, 2))
                animator.duration = 250L
                animator.addListener(BuffComboAnimatorListener(fragment))
                animator.start()
                // The new animator is stored so the next count update can cancel it.
                fragment.scaleAnimator = animator
                // The combo ends only from state 2. Setting state 3 first means a later
                // non-positive count does not call finishCombo again. For example, count 0 in
                // state 2 finishes once, and a second 0 in state 3 only updates the text.
                if (count <= 0 && fragment.state == 2) {
                    fragment.state = 3
                    fragment.finishCombo()
                }
                Unit
            }
        }
    }
}
