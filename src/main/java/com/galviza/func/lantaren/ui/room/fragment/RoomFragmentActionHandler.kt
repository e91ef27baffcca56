/*
 * Routes a typed callback value to one UI component, with the branch picked by an integer action
 * code fixed at construction. Each branch casts the stored target to the component type it expects
 * and casts the incoming value to that branch's payload type. Most branches pass both to a static
 * helper on that component and return what the helper returns. The task-gift countdown, web game
 * back event and pay-country branches do their work inline and return Unit. Any code outside 0 to
 * 27 stops the floating call service.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.content.ComponentCallbacks
import bf.BindItemHolder
import com.galviza.audiolive.act.DialogActionFunction
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.viewmodel.TaskGiftManager
import com.galviza.func.match.chat.data.AudioChatManager
import com.galviza.func.match.service.FloatCallService
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemRoomTaskGiftBinding
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment
import com.galviza.func.lantaren.ui.setting.EditRoomListFragment
import com.galviza.func.lantaren.widget.BannerWidgetBig
import com.galviza.game.UrlGameDialogFragment
import com.galviza.gift.GiftGalleryDetailActivity
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.login.act.ChangePasswordActivity
import com.galviza.login.act.PhoneLoginActivity
import com.galviza.login.act.UnbindActivity
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.message.fragment.MessageFragment
import com.galviza.wallet.api.DiamondList
import com.galviza.wallet.fragment.CoinsFragment
import com.galviza.wallet.fragment.DiamondsFragment
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.PayChannelCountrySelectDialogFragment
import com.galviza.wallet.fragment.RecordListFragment
import com.galviza.wallet.fragment.coinseller.CoinSellerFragment
import event.ErrorEvent
import event.IdleEvent
import event.LongValueEvent

/**
 * Implements (Any?) -> Any?, so one instance can be handed over wherever a single-argument
 * callback is expected. A target of the wrong type throws ClassCastException in the branch that
 * casts it.
 */
class RoomFragmentActionHandler(
    @JvmField val target: ComponentCallbacks,
    @JvmField val actionType: Int
) : (Any?) -> Any? {
    /**
     * The result is whatever the chosen helper returns, or Unit for the inline branches. Most
     * payload casts are nullable, so a null arg reaches the helper unchanged.
     */
    override fun invoke(arg: Any?): Any? {
        return when (actionType) {
            0 -> {
                // com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog::onLoadingChanged
                RoomBattleDialog.onLoadingChanged(target as RoomBattleDialog, arg as Int?)
            }
            1 -> {
                // com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment::onInviteSelected
                RoomBattleInvitationSearchFragment.onInviteSelected(target as RoomBattleInvitationSearchFragment, arg as RoomInfo?)
            }
            2 -> {
                // com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment::onMediaPermissionResult
                RoomEffectFragment.onMediaPermissionResult(target as RoomEffectFragment, arg as Boolean?)
            }
            3 -> {
                // com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment::clearAdapterList
                RoomMsgFragment.clearAdapterList(target as RoomMsgFragment, arg as Boolean?)
            }
            4 -> {
                // com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment::onBattleMessage
                RoomPKSeatListFragment.onBattleMessage(target as RoomPKSeatListFragment, arg as CustomRoomMessage?)
            }
            5 -> {
                // Shows the remaining seconds on the item of the current task gift
                val fragment = target as RoomTaskGiftFragment
                // Because of erasure, only the Pair type is checked here. A non-Number element
                // fails later, when toLong is called on it.
                val time = arg as Pair<Number, Number>?
                val objanotherTaskGift = TaskGiftManager.pendingGiftLiveData.value
                // The row index is the pending gift's position in the current task gift list. If
                // the gift is not in the list, indexOf gives -1, getOrNull returns null, and no
                // text is set.
                val index = objanotherTaskGift?.let {
                    TaskGiftManager.taskGiftListLiveData.value?.indexOf(it)
                }
                // Nothing is shown unless there is a pending gift, the list is loaded and a time
                // pair arrived.
                if (objanotherTaskGift != null && index != null && time != null) {
                    val itemBinding: ItemRoomTaskGiftBinding? = fragment.itemBindings.getOrNull(index)
                    itemBinding?.tvCountdown?.text =
                        "${maxOf((time.second.toLong() - time.first.toLong()) / 1000, 0L)}s"
                }
                // The inline branch returns Unit, so the callback's result is not null here.
                Unit
            }
            6 -> {
                // com.galviza.func.lantaren.ui.room.music.RoomMusicFragment::onVoiceMuteChanged
                RoomMusicFragment.onVoiceMuteChanged(target as RoomMusicFragment, arg as Boolean?)
            }
            7 -> {
                // com.galviza.func.lantaren.ui.roomlist.RoomListFragment::onSearchQueryChanged
                RoomListFragment.onSearchQueryChanged(target as RoomListFragment, arg as String?)
            }
            8 -> {
                // com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment::onFlagChanged
                RoomThemeCustomFragment.onFlagChanged(target as RoomThemeCustomFragment, arg as Boolean?)
            }
            9 -> {
                // com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment::onProgressVisibilityChanged
                RoomThemeMineFragment.onProgressVisibilityChanged(target as RoomThemeMineFragment, arg as Boolean?)
            }
            10 -> {
                // com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment::onRxBusEvent
                RoomThemePopularFragment.onRxBusEvent(target as RoomThemePopularFragment, arg as ErrorEvent)
            }
            // Because of erasure, any List passes this cast, whatever its element type.
            11 -> {
                // com.galviza.func.lantaren.ui.setting.EditRoomListFragment::onRoomListChanged
                EditRoomListFragment.onRoomListChanged(target as EditRoomListFragment, arg as List<Nothing>?)
            }
            12 -> {
                // com.galviza.func.lantaren.widget.BannerWidgetBig::onBannerListChanged
                BannerWidgetBig.onBannerListChanged(target as BannerWidgetBig, arg as List<Nothing>?)
            }
            13 -> {
                val fragment = target as UrlGameDialogFragment
                val event = arg as LongValueEvent?
                event?.value?.let {
                    // The long value is injected into the page as the argument of the page's
                    // onListenBackView function. A null event or null value sends nothing.
                    fragment.binding.webView.loadUrl("javascript:onListenBackView($it)")
                }
                Unit
            }
            14 -> {
                // com.galviza.gift.GiftGalleryDetailActivity::onOutOfGiftEvent
                GiftGalleryDetailActivity.onOutOfGiftEvent(target as GiftGalleryDetailActivity, arg as IdleEvent?)
            }
            15 -> {
                // com.galviza.gift.fragment.GiftWallLightedStatusFragment::onRefreshDataDone
                GiftWallLightedStatusFragment.onRefreshDataDone(target as GiftWallLightedStatusFragment, arg as Boolean?)
            }
            16 -> {
                // com.galviza.gift.fragment.HomeGiftPlayerFragment::onGiftEvent2
                val fragment = target as HomeGiftPlayerFragment
                // Unlike most branches, this helper takes the payload first and the fragment
                // second.
                HomeGiftPlayerFragment.onGiftEvent2(arg as GiftEvent?, fragment)
            }
            17 -> {
                // com.galviza.login.act.ChangePasswordActivity::onLogoutResult
                ChangePasswordActivity.onLogoutResult(target as ChangePasswordActivity, arg as Long?)
            }
            18 -> {
                // com.galviza.login.act.PhoneLoginActivity::onLoginResult
                PhoneLoginActivity.onLoginResult(target as PhoneLoginActivity, arg as String?)
            }
            19 -> {
                // com.galviza.login.act.UnbindActivity::onEmailUnbound
                UnbindActivity.onEmailUnbound(target as UnbindActivity, arg as BindItemHolder?)
            }
            20 -> {
                // com.galviza.mall.fragment.MallSubFragment::onFriendSent
                val fragment = target as MallSubFragment
                // The payload goes first and the fragment second here as well.
                MallSubFragment.onFriendSent(arg as MallDetails?, fragment)
            }
            21 -> {
                // com.galviza.message.fragment.MessageFragment::onEnterRoom
                MessageFragment.onEnterRoom(target as MessageFragment, arg as String?)
            }
            22 -> {
                // com.galviza.wallet.fragment.CoinsFragment::onCoinsUpdate
                CoinsFragment.onCoinsUpdate(target as CoinsFragment, arg as Boolean?)
            }
            23 -> {
                // com.galviza.wallet.fragment.DiamondsFragment::onPaySuccess
                DiamondsFragment.onPaySuccess(target as DiamondsFragment, arg as DiamondList.DiamondExchange?)
            }
            24 -> {
                // com.galviza.wallet.fragment.FirstRechargeFragment::onFirstRechargeCompleted
                FirstRechargeFragment.onFirstRechargeCompleted(target as FirstRechargeFragment, arg as List<Nothing>?)
            }
            25 -> {
                val dialog = (target as PayChannelCountrySelectDialogFragment)
                // This cast is non-nullable, so a null arg throws instead of being passed on.
                val payChannelCountry = arg as String
                // While the dialog is flagged as continuing a payment, the selected country is
                // ignored.
                if (!dialog.isContinuePay) {
                    // The selection is handed to DialogActionFunction with action code 4, and the
                    // call goes through runThrottled with the dialog and 500L.
                    runThrottled(dialog, 500L, DialogActionFunction(4, dialog, payChannelCountry))
                }
                Unit
            }
            26 -> {
                // com.galviza.wallet.fragment.RecordListFragment::showLoadingState
                RecordListFragment.showLoadingState(target as RecordListFragment, arg as Class<*>?)
            }
            // This branch calls a member of the fragment directly instead of a static helper.
            27 -> {
                // com.galviza.wallet.fragment.coinseller.CoinSellerFragment::onListLoaded
                (target as CoinSellerFragment).onListLoaded(arg as List<com.galviza.wallet.fragment.coinseller.Record>?)
            }
            else -> {
                // This is the fallback for every code outside 0 to 27, so any such code requires a
                // FloatCallService target.
                val service = target as FloatCallService
                // The audio chat manager is destroyed before the service stops itself.
                AudioChatManager.destroy()
                service.stopSelf()
                Unit
            }
        }
    }
}
