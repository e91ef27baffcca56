/*
 * Forwards one-argument callbacks to handlers in many screens, so a single callback class can
 * serve them all, each instance fixed to one receiver and one case number. The when on index picks
 * the case, casts target and the argument to the types that case expects, and calls a companion
 * handler or acts on the target directly. Several cases ignore the argument and only dismiss a
 * dialog. A cast that does not match, or a null reaching a non-null type, throws at call time.
 */
package com.galviza.func.lantaren.ui.pk

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.func.lantaren.api.model.rp.RoomEntranceRp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.popwidget.BaseLogBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorAuthorityFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorRecommendFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorAuModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleMatchDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.func.lantaren.ui.room.fragment.MelsaLorCenterItemsFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment
import com.galviza.func.lantaren.ui.setting.EditRoomInfoFragment
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment
import com.galviza.game.GameDialogFragment
import com.galviza.game.GameWebDialogFragment
import com.galviza.game.UrlGameDialogFragment
import com.galviza.gift.data.LuckyGiftRewardEvent
import com.galviza.gift.dialog.BuffComboDialogFragment
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.UserGiftGalleryListFragment
import com.galviza.login.act.LinkAccountActivity
import com.galviza.login.act.SetProfileActivity
import com.galviza.login.databinding.ActivitySetProfileBinding
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import event.PositionEvent
import app.valrilor.ValriLorEventD
import app.valrilor.ValriLorEventH
import event.RoomSystemEvent

/** Shared callback that forwards its argument to the handler selected by [index]. */
class DispatchLambda(
    val target: Any,
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each case must match what its creator stores in target and passes as p1. Any index above
        // 28, or a negative one, falls to the paid-chat rank list in the else branch.
        return when (index) {
            // The non-null List cast means a null list throws here, while the nullable casts in
            // other cases let null through to the handler.
            0 -> PkMemberSelectFragment.onSeatListChanged(target as PkMemberSelectFragment, p1 as List<LantaRenSeatEntity>)
            1 -> BaseLogBottomSheetDialogFragment.onLogUserReferChanged(target as BaseLogBottomSheetDialogFragment, p1 as String?)
            2 -> ValriLorAuthorityFragment.onModelChanged(target as ValriLorAuthorityFragment, p1 as ValriLorAuModel)
            3 -> ValriLorRecommendFragment.dispatchRecommendList(target as ValriLorRecommendFragment, p1 as List<*>)
            4 -> ValriLorEnterFragment.onGoEndEvent(target as ValriLorEnterFragment, p1 as ValriLorEventD)
            5 -> ValriLorFragment.onHostAuthChanged(target as ValriLorFragment, p1 as String?)
            // The emitted value is ignored; any callback for this case just closes the emoji
            // dialog, and Unit is returned so every branch yields a value.
            6 -> {
                (target as EmojiDialogFragment).dismissAllowingStateLoss()
                Unit
            }
            7 -> LiveSeatListFragment.onSeatListUpdated(target as LiveSeatListFragment, p1 as List<LantaRenSeatEntity?>)
            8 -> RoomBattleInvitationDialog.onListChanged(target as RoomBattleInvitationDialog, p1 as List<LantaRenSeatEntity?>)
            9 -> RoomBattleMatchDialog.onMatchSuccess(target as RoomBattleMatchDialog, p1 as Boolean)
            10 -> RoomEffectFragment.onBattleInfoChanged(target as RoomEffectFragment, p1 as RoomInfo?)
            11 -> MelsaLorCenterItemsFragment.onRoomEntranceLoaded(target as MelsaLorCenterItemsFragment, p1 as RoomEntranceRp)
            12 -> RoomPKSeatListFragment.onRightTalkSeatChanged(target as RoomPKSeatListFragment, p1 as LantaRenSeatEntity?)
            // The nullable Long lets a missing PK time reach the handler as null.
            13 -> SeatListFragment.forwardPkTime(target as SeatListFragment, p1 as Long?)
            14 -> throw IllegalStateException("no caller creates case 14")
            15 -> RoomListFragment.onPopularEvent(target as RoomListFragment, p1 as RoomSystemEvent?)
            16 -> RoomThemePopularFragment.onListChanged(target as RoomThemePopularFragment, p1 as List<*>)
            17 -> EditRoomInfoFragment.setLoadingState(target as EditRoomInfoFragment, p1 as Boolean)
            18 -> RoomSettingFragment.onRoomSettingsEvent(target as RoomSettingFragment, p1 as ValriLorEventH)
            // Here target is the image view itself rather than a screen.
            19 -> {
                val view = target as SvgaView
                // Show the placeholder when nothing was loaded
                if (p1 == null) {
                    // A non-null value leaves the view as it is, so only a null swaps in the
                    // banner placeholder.
                    view.setImageResource(R.drawable.ic_banner_place_holder)
                }
                Unit
            }
            20 -> {
                (target as GameDialogFragment).dismissAllowingStateLoss()
                Unit
            }
            // The script call runs before the dismiss so the page still gets its close hook while
            // the binding is in place.
            21 -> {
                val fragment = target as GameWebDialogFragment
                fragment.requireBinding().webView.loadUrl("javascript:onWebviewClose()")
                fragment.dismissAllowingStateLoss()
                Unit
            }
            // The event carries the hashCode of the dialog that raised it.
            22 -> {
                val fragment = target as UrlGameDialogFragment
                val event = p1 as PositionEvent?
                // Close unless the event belongs to this dialog
                if (event == null || event.ownerHash != fragment.hashCode()) {
                    fragment.dismissAllowingStateLoss()
                }
                Unit
            }
            // Stopping the combo timer first keeps it from ticking after the dialog closes.
            23 -> {
                val fragment = target as BuffComboDialogFragment
                // runCatching swallows any exception from cancelling or dismissing, for example
                // when the dialog is already gone, so the callback does not crash.
                runCatching {
                    fragment.comboViewModel.timer?.cancel()
                    fragment.dismissAllowingStateLoss()
                }
                Unit
            }
            24 -> HeadlineGiftRankDialogActivity.onAvatarLoaded(target as HeadlineGiftRankDialogActivity, p1 as String?)
            25 -> GiftPlayerFragment.onLuckyGiftReward(target as GiftPlayerFragment, p1 as LuckyGiftRewardEvent?)
            26 -> UserGiftGalleryListFragment.onGalleryListChanged(target as UserGiftGalleryListFragment, p1 as List<*>)
            27 -> LinkAccountActivity.onLoadingChanged(target as LinkAccountActivity, p1 as Boolean)
            // Unlike the other cases, the target here is the profile screen's view binding, not
            // the activity.
            28 -> SetProfileActivity.updateCountryView(target as ActivitySetProfileBinding, p1 as Country?)
            else -> PaidChatAnchorRankFragment.submitRankList(target as PaidChatAnchorRankFragment, p1 as List<*>)
        }
    }
}
