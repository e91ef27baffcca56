/*
 * Routes one callback argument to a handler chosen by an integer kind, so a single Function1 class
 * can stand in wherever a one-argument callback is needed. Each branch casts target and p0 to the
 * types that kind expects. It then either calls a static helper on the target's class or updates
 * the target's views and fields directly. A kind paired with the wrong target or argument type
 * fails with ClassCastException at the cast, before any work is done.
 */
package com.galviza.func.lantaren.ui.room

import app.util2.RxBus
import event.MessageReadEvent
import kotlin.jvm.functions.Function1

// 按 kind 把回调参数分发给 target 对应的处理方法
class RoomDispatchFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // Kinds 0 to 28 have their own branches. Any other kind treats target as a two-argument
        // function and p0 as an IndexedValue, then casts the result to Boolean; for example,
        // IndexedValue(2, item) calls target(2, item).
        return when (kind) {
            0 -> com.galviza.func.lantaren.ui.room.MusicListActivity.onMusicListChanged(target as com.galviza.func.lantaren.ui.room.MusicListActivity, p0 as kotlin.collections.List<*>)
            1 -> com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogGiftFragment.onTimerChanged(target as com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogGiftFragment, p0 as kotlin.Pair<*, *>)
            2 -> {
                val ref = target as com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
                // The cast is nullable, so a null mode is accepted. Mode 0 shows the cycle icon
                // and 1 the random icon; any other value, including null, passes resource 0.
                val mode = p0 as kotlin.Int?
                ref.binding.playMode.setImageResource(when (mode) {
                    0 -> com.soldaren.melnorix.R.drawable.music_play_mode_cycle
                    1 -> com.soldaren.melnorix.R.drawable.music_play_mode_random
                    else -> 0
                })
            }
            3 -> com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog.onDurationConfigLoaded(target as com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog, p0 as com.galviza.func.lantaren.api.model.rp.BattleConfigRp)
            4 -> com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment.onMessagesChanged(target as com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment, p0 as kotlin.collections.List<*>)
            5 -> com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment.onBattleValuesUpdated(target as com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment, p0 as com.galviza.func.lantaren.data.BattleValueOnMicRoomModel)
            6 -> {
                val ref = target as com.galviza.func.lantaren.ui.room.fragment.RoomTaskGiftFragment
                val list = p0 as kotlin.collections.List<*>
                // Three slots are filled from the first three list entries. getOrNull binds null
                // for missing entries or slots; for example, a one-item list binds null into slots
                // 1 and 2, and entries past index 2 are ignored. Slot 0 gets no divider view,
                // while slots 1 and 2 get line1 and line2.
                ref.bindView(ref.itemBindings.getOrNull(0), null, list.getOrNull(0) as app.data.model.TaskGift?)
                ref.bindView(ref.itemBindings.getOrNull(1), ref.binding.line1, list.getOrNull(1) as app.data.model.TaskGift?)
                ref.bindView(ref.itemBindings.getOrNull(2), ref.binding.line2, list.getOrNull(2) as app.data.model.TaskGift?)
            }
            7 -> com.galviza.func.lantaren.ui.room.fragment.SeatListFragment.forwardRxBusEvent(target as com.galviza.func.lantaren.ui.room.fragment.SeatListFragment, p0 as app.lantaren.event.FirstLoadEvent)
            8 -> com.galviza.func.lantaren.ui.room.music.RoomMusicFragment.onPlayStateChanged(target as com.galviza.func.lantaren.ui.room.music.RoomMusicFragment, p0 as kotlin.Int?)
            9 -> com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment.onCustomThemeChanged(target as com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment, p0 as kotlin.Boolean?)
            10 -> com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment.onErrorFlagChanged(target as com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment, p0 as kotlin.Boolean?)
            11 -> com.galviza.func.lantaren.ui.search.SearchRoomFragment.handleSearchChange(target as com.galviza.func.lantaren.ui.search.SearchRoomFragment, p0 as kotlin.String?)
            12 -> {
                val ref = target as com.galviza.game.GameWebDialogFragment
                val event = p0 as event.PositionEvent?
                if (event == null || event.position != ref.hashCode()) {
                    ref.dismissAllowingStateLoss()
                }
                // This Unit is needed because an if without an else cannot be the branch's value.
                Unit
            }
            13 -> {
                // no caller creates case 13 (the buff-combo dialog has no win-coin banner; the view with
                // updateWinCoin/showWinCoin is absent from the tree)
                throw IllegalStateException("no caller creates case 13")
            }
            14 -> {
                val ref = target as com.galviza.gift.dialog.GiftDialogViewModel
                val event = p0 as event.UserAccountEvent
                // postValue delivers the account to accountInfo on the main thread even when the
                // event arrives on another thread; only event.account is kept.
                ref.accountInfo.postValue(event.account)
            }
            15 -> {
                val ref = target as com.galviza.gift.dialog.TitledGiftSendDialogFragment
                // Only an exact true turns loading on, so null counts as not loading.
                val loading = p0 as kotlin.Boolean?
                ref.binding.tvSend.setLoading(loading == true)
            }
            // Here target is cast to the RefreshLayoutHost interface rather than the fragment
            // class, and p0 must be a non-null Boolean.
            16 -> com.galviza.gift.fragment.GiftWallLightedStatusFragment.finishLoadMore(target as app.refresh.RefreshLayoutHost, p0 as kotlin.Boolean)
            17 -> {
                val ref = target as com.galviza.gift.fragment.HomeGiftPlayerFragment
                ref.onTouchFlingRemove(p0 as com.galviza.audiolive.common.service.GiftEvent)
            }
            18 -> com.galviza.login.act.ChangePasswordActivity.setLoadingState(target as com.galviza.login.act.ChangePasswordActivity, p0 as kotlin.Boolean?)
            19 -> com.galviza.login.act.UnbindActivity.onFinishSignal(target as com.galviza.login.act.UnbindActivity, p0 as kotlin.Long?)
            20 -> {
                val ref = target as com.galviza.mall.fragment.MallSubFragment
                // The helper takes the details first and the fragment second, the reverse of the
                // other branches.
                com.galviza.mall.fragment.MallSubFragment.onPreviewClicked(p0 as com.galviza.audiolive.common.data.MallDetails, ref)
            }
            21 -> com.galviza.wallet.fragment.AristocracyParentFragment.showCoinDialog(target as com.galviza.wallet.fragment.AristocracyParentFragment, p0 as com.galviza.wallet.fragment.AristocracyExpEvent)
            // A null string becomes empty before reaching bindRechargeBannerClick.
            22 -> (target as com.galviza.wallet.fragment.CoinsFragment).bindRechargeBannerClick(p0 as kotlin.String? ?: "")
            23 -> com.galviza.wallet.fragment.CoinsFragmentV2.refreshOnPaymentResult(target as com.galviza.wallet.fragment.CoinsFragmentV2, p0 as event.PayResultEvent)
            24 -> com.galviza.wallet.fragment.CoinsProductListFragment.onGpProductsTick(target as com.galviza.wallet.fragment.CoinsProductListFragment, p0 as kotlin.Long?)
            25 -> com.galviza.wallet.fragment.FirstRechargeFragment.onPackInfoLoaded(target as com.galviza.wallet.fragment.FirstRechargeFragment, p0 as com.galviza.wallet.data.FirstRechargeResponse)
            26 -> {
                val ref = target as com.galviza.wallet.fragment.NewPackageFragment
                val event = p0 as event.PayResultEvent
                // Acts only when the payment's productId equals coinList's productId and success
                // is exactly true; every other payment result leaves the screen unchanged.
                if (event.productId == ref.coinList?.productId && event.success == true) {
                    RxBus.Holder.instance.post(MessageReadEvent())
                    ref.binding.titleText.text = ref.getString(com.soldaren.melnorix.R.string.ok)
                    ref.binding.actionText.setText(com.soldaren.melnorix.R.string.dialog_first_charge_pkg_congratulations)
                    // After a matching purchase, the title gets a new click handler of kind 2
                    // along with its new text.
                    ref.binding.titleText.setOnClickListener(com.galviza.message.fragment.FragmentClickHandler(ref, 2))
                }
                Unit
            }
            27 -> com.galviza.wallet.fragment.RecordListFragment.submitItems(target as com.galviza.wallet.fragment.RecordListFragment, p0 as kotlin.collections.List<*>)
            28 -> {
                val ref = target as app.valrilor.ValriLorDispatcher
                // The argument is ignored; the dispatcher is released and the branch yields Unit.
                ref.release()
                Unit
            }
            else -> (target as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(p0.let { it as kotlin.collections.IndexedValue<*> }.index, p0.let { it as kotlin.collections.IndexedValue<*> }.value) as Boolean
        }
    }
}
