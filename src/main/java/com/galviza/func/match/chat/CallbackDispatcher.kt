/*
 * Packs many single-argument callbacks into one Function1 type: each instance holds a receiver and
 * a case index, and invoke casts both to the pair that index selects and forwards the argument.
 * Indexes 0 to 28 each name one receiver type and method, and any other index falls to
 * PayChannelDialogFragment. A receiver of the wrong class or an argument of the wrong type throws
 * ClassCastException. Null arguments pass through every cast because each target type is nullable.
 * The result of invoke is whatever the selected branch returns.
 */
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
import kg.PayResultEvent
import app.data.model.TaskGift
import app.lantaren.event.RoomInfoEvent

/**
 * caseIndex is fixed at construction, so one instance always dispatches to the same branch, and
 * target must be an instance of that branch's class.
 */
class CallbackDispatcher(val target: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (target as AudioChatFragment).onNetworkChanged(p1 as PlaceholderEvent?)
        1 -> (target as InviteUserListFragment).showSearchResults(p1 as List<*>?)
        2 -> (target as CreatePkFragment).onDurationChanged(p1 as PkDuration?)
        3 -> (target as CreatePkListFragment).applyViewState(p1 as Int?)
        4 -> (target as ItemProfileFragment).onRoomInfoUpdated(p1 as RoomInfoEvent?)
        5 -> (target as LocalMusicSelectActivity).onListChanged(p1 as List<*>?)
        6 -> (target as LudoSeatListFragment).handleJoinGameEvent(p1 as UserIdsEvent?)
        7 -> (target as RoomBattleDialog).onMatchSent(p1 as BattleMatchSendRp?)
        8 -> (target as RoomMsgFragment).onNewMsgBannerVisible(p1 as Boolean?)
        9 -> (target as RoomPKSeatListFragment).onBattleDetailChanged(p1 as BattleDetailModel?)
        // This branch updates the task gift rows itself rather than calling one method; a null
        // TaskGift leaves every row unchanged.
        10 -> (target as RoomTaskGiftFragment).run {
            val event: TaskGift? = p1 as TaskGift?
            if (event == null) return@run Unit
            val list = TaskGiftManager.taskGiftListLiveData
            // indexOf matches by equals. A null list value returns without touching any view, and
            // a gift missing from the list gives -1, which no row index equals.
            val index = list.value?.indexOf(event) ?: return@run Unit
            // Example: statuses [1, 0, 1] with the event at index 2 show info on row 0, hide both
            // views on row 1 and show time on row 2. With index -1 every status-1 row shows info.
            // Rows past the list's end get a null status and hide both views.
            itemBindings.forEachIndexed { i, binding ->
                (binding as ItemRoomTaskGiftBinding).apply {
                    /*
                    status==1 且为当前 index 的，time 显示
                    其他 status==1 的，info 显示
                     */
                    time.visibility =
                        if (list.value?.getOrNull(i)?.status == 1 && i == index)
                            View.VISIBLE else View.GONE
                    info.visibility =
                        if (list.value?.getOrNull(i)?.status == 1 && i != index)
                            View.VISIBLE else View.GONE
                }
            }
        }
        11 -> (target as RoomMusicFragment).onProgressChanged2(p1 as Int?)
        12 -> (target as RoomThemeMineFragment).onRoomEvent(p1 as JumpEvent?)
        13 -> (target as EditRoomListFragment).onLoadStateChanged(p1 as Int?)
        14 -> (target as RoomSettingFragment).onRoomInfoUpdated(p1 as RoomInfoEvent?)
        15 -> (target as GiftListDialogFragment).onComboGiftEvent(p1 as ComboGiftEvent?)
        16 -> (target as HeadlineGiftRankDialogActivity).onTabSelected(p1 as Int?)
        17 -> (target as GiftPlayerFragment).run {
            // This is the GiftEvent in the common service package, not the event.GiftEvent2 cast
            // in case 19.
            showVideoGiftUrl(p1 as com.galviza.audiolive.common.service.GiftEvent?)
        }
        18 -> (target as GiftWallLightedStatusFragment).onItemClickBridge(p1 as Long?)
        19 -> (target as LoginActivity).onLoginInit(p1 as GiftEvent2?)
        20 -> (target as SetProfileActivity).setInfoChanged(p1 as Boolean?)
        21 -> (target as PhoneCodeFragment).onCountrySelected(p1 as Country?)
        // The BindPhoneHolder cast still runs, so only a null or BindPhoneHolder argument reaches
        // loadBindList, which takes no argument.
        22 -> (target as BindAccountViewModel).run {
            val event: BindPhoneHolder? = p1 as BindPhoneHolder?
            loadBindList()
        }
        // The run wrapper changes nothing; the branch returns onBuyClicked's result.
        23 -> (target as MallSubFragment).run {
            onBuyClicked(p1 as MallDetails?)
        }
        24 -> (target as MessageFragment).refreshGuideView(p1 as List<*>?)
        25 -> (target as TransparentGoogleBuyActivity).onPaymentResult(p1 as PayResultEvent?)
        // The OpenEvent cast likewise guards the dismiss: null or any OpenEvent closes the dialog.
        // State loss is allowed, so the dismiss can run after onSaveInstanceState.
        26 -> (target as CoinListDialogFragment).run {
            val openEvent: OpenEvent? = p1 as OpenEvent?
            dismissAllowingStateLoss()
        }
        27 -> (target as CoinsProductListFragment).refreshOnRecharge(p1 as HeartbeatEvent?)
        28 -> (target as FirstRechargeFragment).onRechargeTextChanged(p1 as String?)
        else -> (target as PayChannelDialogFragment).onPayChannelClick(p1 as PayChannel?)
    }
}
