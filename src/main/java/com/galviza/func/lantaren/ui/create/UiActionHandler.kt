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
import com.galviza.audiolive.common.utils.ToastUtils2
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
 * One function object dispatches on kind. The target must be the exact type cast in its branch, or
 * a ClassCastException is thrown. Any kind outside 0..27 falls through to the
 * CoinsProductListFragment branch.
 */
class UiActionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CreateRoomFragment.onLoadingChanged(target as CreateRoomFragment, p1 as Boolean?)
        1 -> InviteOnMicDialogFragment.dismissOnEvent(target as InviteOnMicDialogFragment, p1 as CloseInviteEvent?)
        // no caller creates case 2 (this version's mate dialog model keeps no pending invite)
        2 -> throw IllegalStateException("no caller creates case 2")
        // no caller creates case 3 (this version's mate view model has no refresh)
        3 -> throw IllegalStateException("no caller creates case 3")
        // no caller creates case 4 (this version's newbie task helper keeps no bindings)
        4 -> throw IllegalStateException("no caller creates case 4")
        5 -> MiniUserCardBottomSheetDialogFragment.onKickResult(target as MiniUserCardBottomSheetDialogFragment, p1 as Boolean?)
        6 -> MusicListActivity.onLoadingChanged(target as MusicListActivity, p1 as Boolean?)
        // no caller creates case 7 (this version's c2c exit page has no nickname or avatar views)
        7 -> throw IllegalStateException("no caller creates case 7")
        // no caller creates case 8 (this version's c2c page takes no tip event)
        8 -> throw IllegalStateException("no caller creates case 8")
        9 -> {
            (target as EmojiDialogFragment).dismissAllowingStateLoss()
            Unit
        }
        // no caller creates case 10 (this version's music player has no play button view)
        10 -> throw IllegalStateException("no caller creates case 10")
        11 -> RoomBattleInvitationDialog.onRefreshFinished(target as RoomBattleInvitationDialog, p1 as Boolean?)
        12 -> RoomBattleInvitationSearchFragment.showLoadingState(target as RoomBattleInvitationSearchFragment, p1 as Int?)
        // no caller creates case 13 (this version's score board confirm button is no loading button)
        13 -> throw IllegalStateException("no caller creates case 13")
        14 -> ExploreFragment.handleRxEvent(target as ExploreFragment, p1 as RoomSystemEvent?)
        15 -> RoomThemeCustomFragment.onPayInfoLoaded(target as RoomThemeCustomFragment, p1 as CustomRoomPayInfo?)
        16 -> RoomThemeMineFragment.onThemesChanged(target as RoomThemeMineFragment, p1 as List<*>?)
        17 -> RoomPasswordFragment.onCountdownSeconds(target as RoomPasswordFragment, p1 as Long?)
        18 -> RoomSettingFragment.onLockTimeChanged(target as RoomSettingFragment, p1 as Long?)
        // no caller creates case 19 (this version's titled gift dialog keeps no source and the recharge guide has no show)
        19 -> throw IllegalStateException("no caller creates case 19")
        // This callee takes the event first and the fragment second, unlike the other branches.
        20 -> GiftPlayerFragment.showTopGiftFlow(p1 as GiftEvent?, target as GiftPlayerFragment)
        21 -> GiftWallLightedStatusFragment.refreshOnEvent(target as GiftWallLightedStatusFragment, p1 as IdleEvent)
        22 -> VerifyCodeFragment.setButtonEnabled(target as VerifyCodeFragment, p1 as Boolean?)
        23 -> MallActivity.setupTabs(target as MallActivity, p1 as List<*>?)
        24 -> FriendReqListFragment.applyRefreshState(target as FriendReqListFragment, p1 as Boolean?)
        // no caller creates case 25 (not mended yet: the screen lacks the member it calls)
        25 -> throw IllegalStateException("no caller creates case 25")
        26 -> PaidChatAnchorRankFragment.onAuthorClicked(target as PaidChatAnchorRankFragment, p1 as PaidChatAuthorInfo?)
        // no caller creates case 27 (not mended yet: the screen lacks the member it calls)
        27 -> throw IllegalStateException("no caller creates case 27")
        // no caller creates case 28 (not mended yet: the screen lacks the member it calls)
        28 -> throw IllegalStateException("no caller creates case 28")
        // no caller creates the other cases (not mended yet: the screen lacks the member it calls)
        else -> throw IllegalStateException("no caller creates this case")
    }
}
