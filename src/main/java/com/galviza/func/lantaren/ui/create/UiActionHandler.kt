/*
 * Adapts many screens' callbacks to one function type. Each instance pairs a target object with an
 * integer kind, and invoke casts the target and the single argument to the types that kind expects
 * before running that screen's response. Most kinds forward to a static helper on the target's
 * class, while a few update views or state inline. Kinds 0 to 28 are matched explicitly and every
 * other value falls through to the coin product list case, so a mismatched kind, target or
 * argument surfaces as a cast failure at call time.
 */
package com.galviza.func.lantaren.ui.create

import androidx.fragment.app.FragmentActivity
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent
import com.galviza.audiolive.common.data.PaidChatAuthorInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.ToastUtils
import com.galviza.func.lantaren.data.CustomRoomPayInfo
import com.galviza.func.lantaren.ui.invite.InviteOnMicDialogFragment
import com.galviza.func.lantaren.ui.mate.MateDialogViewModel
import com.galviza.func.lantaren.ui.mate.MateViewModel
import com.galviza.func.lantaren.ui.newbie.helper.NewbieTaskViewHelper
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment
import com.galviza.func.lantaren.ui.room.fragment.ScoreBoardDialogFragment
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment
import com.galviza.gift.dialog.TitledGiftSendDialogFragment
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.login.fragment.VerifyCodeFragment
import com.galviza.mall.MallActivity
import com.galviza.message.fragment.FriendReqListFragment
import com.galviza.message.fragment.MessageFragment
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import com.galviza.wallet.act.AristocracyActivity
import com.galviza.wallet.fragment.CoinsFragmentV2
import com.galviza.wallet.fragment.CoinsProductListFragment
import event.IdleEvent
import event.RoomSystemEvent
import event.TipEvent
import app.util2.ImageLoader
import app.lantaren.event.CloseInviteEvent

/**
 * Because the type is (Any?) -> Any?, one instance can be passed wherever a single-argument
 * observer or consumer lambda is expected, and it keeps its reference to target for as long as the
 * instance lives.
 */
class UiActionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * Branches that act inline return Unit explicitly so that every branch yields a value of the
     * Any? result type; delegating branches return whatever their helper returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CreateRoomFragment.onLoadingChanged(target as CreateRoomFragment, p1 as Boolean?)
        1 -> InviteOnMicDialogFragment.dismissOnEvent(target as InviteOnMicDialogFragment, p1 as CloseInviteEvent?)
        2 -> {
            val model = target as MateDialogViewModel
            val event = p1 as InviteTimeoutEvent
            // Only the invite currently pending on the model moves inviteState to 2; a timeout for
            // any other invite ID leaves inviteState untouched.
            if (model.pendingInvite?.first == event.inviteID) {
                model.inviteState.postValue(2)
            }
            event.inviteID
            ToastUtils.handler
            Unit
        }
        3 -> {
            (target as MateViewModel).refresh()
            Unit
        }
        4 -> {
            val helper = target as NewbieTaskViewHelper
            // Any exception thrown while clearing the helper's bindings is swallowed, so this kind
            // never propagates a failure to its caller.
            try {
                helper.bindings.clear()
            } catch (e: Exception) {
                // failures while clearing are ignored
            }
            Unit
        }
        5 -> MiniUserCardBottomSheetDialogFragment.onKickResult(target as MiniUserCardBottomSheetDialogFragment, p1 as Boolean?)
        6 -> MusicListActivity.onLoadingChanged(target as MusicListActivity, p1 as Boolean?)
        7 -> {
            val fragment = target as LantaRenC2cExitFragment
            // A null user clears the nickname text and passes a null avatar URL, with ic_default
            // supplied for both drawable arguments.
            val info = p1 as UserInfo?
            fragment.binding.tvNickname.text = info?.nickName
            ImageLoader.load(fragment.binding.ivAvatar, info?.headAvatar, R.drawable.ic_default, R.drawable.ic_default)
            Unit
        }
        8 -> LantaRenC2cFragment.handleEnterRoomEvent(target as LantaRenC2cFragment, p1 as TipEvent?)
        9 -> {
            (target as EmojiDialogFragment).dismissAllowingStateLoss()
            Unit
        }
        10 -> {
            val fragment = target as MusicPlayerFragment
            // Only state 1 shows the pause icon and enables seeking; null or any other value, for
            // example 0 or 2, shows the play icon and disables the seek bar.
            val state = p1 as Int?
            if (state == null || state != 1) {
                fragment.binding.ivPlay.setImageResource(R.drawable.music_play_play)
            } else {
                fragment.binding.ivPlay.setImageResource(R.drawable.music_play_pause)
            }
            fragment.binding.seekBar.isEnabled = state == 1
            Unit
        }
        11 -> RoomBattleInvitationDialog.onRefreshFinished(target as RoomBattleInvitationDialog, p1 as Boolean?)
        12 -> RoomBattleInvitationSearchFragment.showLoadingState(target as RoomBattleInvitationSearchFragment, p1 as Int?)
        13 -> {
            val fragment = target as ScoreBoardDialogFragment
            // The argument must be non-null here. The button's loading state is cleared before the
            // check, so a failed submit leaves the dialog open with the button no longer loading.
            val success = p1 as Boolean
            fragment.binding.btnConfirm.setLoading(false)
            if (success) {
                fragment.dismissAllowingStateLoss()
            }
            Unit
        }
        14 -> ExploreFragment.handleRxEvent(target as ExploreFragment, p1 as RoomSystemEvent?)
        15 -> RoomThemeCustomFragment.onPayInfoLoaded(target as RoomThemeCustomFragment, p1 as CustomRoomPayInfo?)
        16 -> RoomThemeMineFragment.onThemesChanged(target as RoomThemeMineFragment, p1 as List<*>?)
        17 -> RoomPasswordFragment.onCountdownSeconds(target as RoomPasswordFragment, p1 as Long?)
        18 -> RoomSettingFragment.onLockTimeChanged(target as RoomSettingFragment, p1 as Long?)
        19 -> {
            val fragment = target as TitledGiftSendDialogFragment
            // Nothing is shown while a fragment tagged recharge_dialog is already attached to this
            // dialog's child fragment manager.
            if (fragment.childFragmentManager.findFragmentByTag("recharge_dialog") == null) {
                val activity: FragmentActivity? = fragment.activity
                val giftDetail: UserGiftDetailModel? = fragment.giftDetail
                // A gift whose currency is 4 selects recharge type 3; a null gift detail or any
                // other currency selects 0.
                val rechargeType = if (giftDetail != null && giftDetail.currency == 4) 3 else 0
                // Both gift wall sources share the giftwall_gift scene, and a null or unrecognised
                // source maps to other.
                val scene = when (fragment.source) {
                    "giftGallery" -> "gallery_gift"
                    "giftWallUnlighted" -> "giftwall_gift"
                    "userCenter" -> "user_center_gift"
                    "giftWallLighted" -> "giftwall_gift"
                    else -> "other"
                }
                // If the fragment is not attached to an activity, the recharge guide is skipped
                // silently.
                if (activity != null) {
                    RechargeGuideHelper.show(
                        activity, scene, rechargeType,
                        CoinNotEnoughDialogCallback(activity, rechargeType, "titled_gift_dialog", scene)
                    )
                }
            }
            Unit
        }
        // Unlike the other delegating kinds, this helper takes the event first and the fragment
        // second.
        20 -> GiftPlayerFragment.showTopGiftFlow(p1 as GiftEvent?, target as GiftPlayerFragment)
        // The IdleEvent here, the UserInfo in kind 25, the Long in kind 27 and the product list in
        // the fallback case are all cast as non-null, so a null argument for these kinds throws
        // instead of reaching the helper.
        21 -> GiftWallLightedStatusFragment.refreshOnEvent(target as GiftWallLightedStatusFragment, p1 as IdleEvent)
        22 -> VerifyCodeFragment.setButtonEnabled(target as VerifyCodeFragment, p1 as Boolean?)
        23 -> MallActivity.setupTabs(target as MallActivity, p1 as List<*>?)
        24 -> FriendReqListFragment.applyRefreshState(target as FriendReqListFragment, p1 as Boolean?)
        25 -> MessageFragment.handleUserInfo(target as MessageFragment, p1 as UserInfo)
        26 -> PaidChatAnchorRankFragment.onAuthorClicked(target as PaidChatAnchorRankFragment, p1 as PaidChatAuthorInfo?)
        27 -> AristocracyActivity.openAristocracyPage(target as AristocracyActivity, p1 as Long)
        28 -> CoinsFragmentV2.onBalanceChanged(target as CoinsFragmentV2, p1 as String?)
        else -> CoinsProductListFragment.submitProductsAndShowState(target as CoinsProductListFragment, p1 as List<*>)
    }
}
