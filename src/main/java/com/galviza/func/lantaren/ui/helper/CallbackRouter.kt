/*
 * Adapts many unrelated screens to one callback shape, a function from Any? to Any?: each instance
 * stores a target object and an integer kind, and invoke casts both the target and the incoming
 * value to the types that kind expects. Most kinds forward the value to one handler on the target
 * and return that handler's result. Kinds 0, 13 and 16 update views here and return Unit, and kind
 * 15 returns a key taken from a ForbiddenUserInfo. The kind must match the target's class, or the
 * first cast throws ClassCastException. Any kind outside 0 to 28 reaches the else branch, which
 * expects a CoinsProductListFragment.
 */
package com.galviza.func.lantaren.ui.helper

import com.galviza.func.lantaren.api.model.rp.BattleInvitationSendRp
import com.galviza.func.lantaren.data.BattleMuteQueryModel
import com.galviza.func.lantaren.data.ForbiddenUserInfo
import com.galviza.func.lantaren.data.MyRoomTheme
import com.galviza.func.lantaren.databinding.TrtcvoiceroomGiftTaskBinding
import com.galviza.func.lantaren.ui.invite.InviteOnMicQueueDialogFragment
import com.galviza.func.lantaren.ui.pk.CreatePkFragment
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment
import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListAdapter
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListViewModel
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment
import com.galviza.func.lantaren.widget.BannerWidget
import com.galviza.gift.GiftGalleryDetailActivity
import com.galviza.gift.GiftWallActivity
import com.galviza.gift.data.GiftWallTopData
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.HeadlineGiftRankSubFragment
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.gift.fragment.UserGiftGalleryListFragment
import com.galviza.login.act.LoginActivity
import com.galviza.mall.MallActivity
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.fragment.CoinsFragmentV2
import com.galviza.wallet.fragment.CoinsProductListFragment
import event.FlagEvent
import event.QuitEvent
import kotlin.math.max
import event.PayResultEvent
import app.lantaren.event.BannerRefreshEvent
import roomevent.DismissByHashEvent
import event.DismissEvent
import app.lantaren.event.PkStartEvent

/**
 * Routes a single-argument callback to one of several targets, chosen by [kind].
 */
class CallbackRouter(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kinds 0, 15, 16, 18, 23, 26 and 28 cast the value to a nullable type and accept null. The
     * remaining forwarding kinds cast to a non-null type, so a null value throws before the target
     * is called.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val binding = target as TrtcvoiceroomGiftTaskBinding
            // The first element is treated as the amount done and the second as the total, both
            // read as Numbers. A null pair leaves the views untouched.
            val pair = value as Pair<*, *>?
            if (pair != null) {
                // Progress is done divided by total as a float: for example, 3000 and 10000 give
                // 0.3.
                binding.giftTask.setProgress((pair.first as Number).toLong() / (pair.second as Number).toFloat())
                // Remaining time is (total - done) / 1000 using whole-number Long division,
                // floored at 0. A total of 10000 with 3000 done gives 7s, and 2500 done also gives
                // 7s. Done at 12000 gives 0s rather than -2s.
                binding.time.text =
                    max(((pair.second as Number).toLong() - (pair.first as Number).toLong()) / 1000, 0L).toString() + "s"
            }
            // Unit is returned whether or not the pair was null.
            Unit
        }
        1 -> (target as InviteOnMicQueueDialogFragment).onDismissEvent(value as DismissEvent)
        2 -> (target as CreatePkFragment).onCreateActiveEnded(value as PkStartEvent)
        3 -> (target as MiniUserCardBottomSheetDialogFragment).onAdminPromoted(value as Boolean)
        4 -> (target as RoomInfoBottomSheetDialogFragment).onUserLeftRoom(value as QuitEvent)
        5 -> (target as ValriLorEnterFragment).onRefreshPoolError(value as Throwable)
        6 -> (target as MusicListActivity).onFavoritesChanged(value as List<*>)
        7 -> (target as BaseSeatListFragment).onSeatRefreshResult(value as List<*>)
        // no caller creates case 8 (this version's music player has no time bar: TimeBar is left out)
        8 -> throw IllegalStateException("no caller creates case 8")
        9 -> (target as RoomBattleInvitationDialog).onInvitationSent(value as BattleInvitationSendRp)
        10 -> (target as RoomPKSeatListFragment).onBattleMuteQueryResult(value as BattleMuteQueryModel)
        11 -> (target as RoomThemeMineFragment).onThemeData(value as MyRoomTheme)
        12 -> (target as RoomThemePopularFragment).onLoadingChanged(value as Boolean)
        13 -> {
            val fragment = target as PasswordCheckFragment
            val event = value as DismissByHashEvent
            // Every other password dialog closes; the one that sent the event stays
            if (event.ownerHashCode != fragment.hashCode()) {
                // dismissAllowingStateLoss lets the dialog close even after its state has been
                // saved.
                fragment.dismissAllowingStateLoss()
            }
            Unit
        }
        // no caller creates case 14 (the tree has no ForbiddenEvent and no androidx.activity.j_2)
        14 -> throw IllegalStateException("no caller creates case 14")
        15 -> {
            val model = target as RoomForbiddenListViewModel
            val info = value as ForbiddenUserInfo?
            // The key used for an item depends on the list type
            when (model.listType) {
                // A null info gives null from every branch. List type 1 turns blackTime into text,
                // type 2 uses sortId, and any other type uses userId; that value is what invoke
                // returns.
                1 -> info?.blackTime?.toString()
                2 -> info?.sortId
                else -> info?.userId
            }
        }
        16 -> {
            val fragment = target as RoomTypeListFragment
            // The nullable Boolean is passed to setLoading as is, so a null value reaches the
            // loading layout unchanged.
            fragment.binding.loadingLayout.setLoading(value as Boolean?)
            Unit
        }
        17 -> (target as BannerWidget).onBannerRefresh(value as BannerRefreshEvent)
        18 -> (target as GiftGalleryDetailActivity).onSendGift(value as Long?)
        19 -> (target as GiftWallActivity).onGiftGroupData(value as GiftWallTopData)
        20 -> (target as GiftListDialogFragment).onCpMembers(value as List<*>)
        21 -> (target as HeadlineGiftRankSubFragment).onRankData(value as List<*>)
        22 -> (target as GiftWallLightedStatusFragment).onMiniCardGiftsLoaded(value as List<*>)
        23 -> (target as UserGiftGalleryListFragment).getMallConfig(value as Boolean?)
        24 -> (target as LoginActivity).onForbiddenAccountEvent(value as FlagEvent)
        25 -> (target as MallActivity).onRechargeResult(value as Long)
        26 -> (target as PaidChatAnchorRankFragment).onLoadingChanged(value as Int?)
        27 -> (target as LowRechargePackDialogActivity).onPaymentResult(value as PayResultEvent)
        28 -> (target as CoinsFragmentV2).onCoinsInitialized(value as Boolean?)
        else -> (target as CoinsProductListFragment).onProductsLoaded(value as List<*>)
    }
}
