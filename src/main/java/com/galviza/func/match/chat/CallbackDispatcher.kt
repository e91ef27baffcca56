package com.galviza.func.match.chat

import android.view.View
import bf.BindPhoneHolder
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.viewmodel.TaskGiftManager
import com.galviza.func.lantaren.api.model.rp.BattleMatchSendRp
import com.galviza.func.lantaren.data.BattleDetailModel
import com.galviza.func.lantaren.data.PkDuration
import com.galviza.func.lantaren.databinding.ItemRoomTaskGiftBinding
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import com.galviza.func.lantaren.ui.pk.CreatePkFragment
import com.galviza.func.lantaren.ui.pk.CreatePkListFragment
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity
import com.galviza.func.lantaren.ui.room.fragment.LudoSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomTaskGiftFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment
import com.galviza.func.lantaren.ui.setting.EditRoomListFragment
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment
import com.galviza.gift.data.ComboGiftEvent
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.login.act.LoginActivity
import com.galviza.login.act.SetProfileActivity
import com.galviza.login.fragment.PhoneCodeFragment
import com.galviza.login.viewModel.BindAccountViewModel
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.message.fragment.MessageFragment
import com.galviza.wallet.act.TransparentGoogleBuyActivity
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.fragment.CoinListDialogFragment
import com.galviza.wallet.fragment.CoinsProductListFragment
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.PayChannelDialogFragment
import event.GiftEvent2
import event.HeartbeatEvent
import event.JumpEvent
import event.OpenEvent
import event.PlaceholderEvent
import event.UserIdsEvent
import event.PayResultEvent
import app.data.model.TaskGift
import app.lantaren.event.RoomInfoEvent

/**
 * caseIndex picks both the target class and the method, so target must be of the class for that
 * index or a ClassCastException is thrown. Every index outside 0..28 falls through to
 * PayChannelDialogFragment.
 */
class CallbackDispatcher(val target: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * A null p1 passes every cast, while a p1 of another type throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (target as AudioChatFragment).onNetworkChanged(p1 as PlaceholderEvent?)
        1 -> (target as InviteUserListFragment).showSearchResults(p1 as List<*>?)
        2 -> (target as CreatePkFragment).onDurationChanged(p1 as PkDuration?)
        3 -> (target as CreatePkListFragment).applyViewState(p1 as Int?)
        4 -> (target as ItemProfileFragment).onRoomInfoUpdated(p1 as RoomInfoEvent?)
        5 -> (target as LocalMusicSelectActivity).onListChanged(p1 as List<*>?)
        6 -> (p1 as UserIdsEvent?)?.let { (target as LudoSeatListFragment).handleJoinGameEvent(it) }
        7 -> (target as RoomBattleDialog).onMatchSent(p1 as BattleMatchSendRp?)
        8 -> (target as RoomMsgFragment).onNewMsgBannerVisible(p1 as Boolean? ?: false)
        9 -> throw IllegalStateException("no caller creates case 9") // no caller creates case 9
        10 -> throw IllegalStateException("no caller creates case 10") // no caller creates case 10
        11 -> throw IllegalStateException("no caller creates case 11") // no caller creates case 11
        12 -> (target as RoomThemeMineFragment).onRoomEvent(p1 as JumpEvent?)
        13 -> (target as EditRoomListFragment).onLoadStateChanged(p1 as Int?)
        14 -> (target as RoomSettingFragment).onRoomInfoUpdated(p1 as RoomInfoEvent?)
        15 -> throw IllegalStateException("no caller creates case 15") // no caller creates case 15
        16 -> throw IllegalStateException("no caller creates case 16") // no caller creates case 16
        17 -> throw IllegalStateException("no caller creates case 17") // no caller creates case 17
        18 -> throw IllegalStateException("no caller creates case 18") // no caller creates case 18
        19 -> throw IllegalStateException("no caller creates case 19") // no caller creates case 19
        20 -> throw IllegalStateException("no caller creates case 20") // no caller creates case 20
        21 -> throw IllegalStateException("no caller creates case 21") // no caller creates case 21
        22 -> (target as BindAccountViewModel).run {
            // The cast still throws for a wrong type. The bind list reloads for any
            // BindPhoneHolder or null.
            val event: BindPhoneHolder? = p1 as BindPhoneHolder?
            loadBindList()
        }
        23 -> throw IllegalStateException("no caller creates case 23") // no caller creates case 23
        24 -> throw IllegalStateException("no caller creates case 24") // no caller creates case 24
        25 -> throw IllegalStateException("no caller creates case 25") // no caller creates case 25
        26 -> (target as CoinListDialogFragment).run {
            // The dialog is dismissed whatever the event holds, even after state is saved.
            val openEvent: OpenEvent? = p1 as OpenEvent?
            dismissAllowingStateLoss()
        }
        27 -> throw IllegalStateException("no caller creates case 27") // no caller creates case 27
        28 -> throw IllegalStateException("no caller creates case 28") // no caller creates case 28
        else -> (target as PayChannelDialogFragment).onPayChannelClick(p1 as PayChannel?)
    }
}
