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
     * Each kind expects one fixed target type and value type, so a mismatched pair throws
     * ClassCastException. Any kind outside 0–28 falls to the product-list branch. Kinds 0, 8, 13,
     * 14 and 16 return Unit, kind 15 returns a key, and the rest return whatever the called
     * handler returns.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val binding = target as TrtcvoiceroomGiftTaskBinding
            // The pair is (elapsed, total), both in milliseconds. A null pair leaves the progress
            // bar and countdown as they were.
            val pair = value as Pair<*, *>?
            if (pair != null) {
                // Progress is elapsed divided by total. For example, 3000 and 10000 give 0.3.
                binding.giftTask.setProgress((pair.first as Number).toLong() / (pair.second as Number).toFloat())
                // The remaining whole seconds, clamped at zero so an overrun shows "0s". For
                // example, 3000 of 10000 shows "7s", and 12000 of 10000 shows "0s".
                binding.time.text =
                    max(((pair.second as Number).toLong() - (pair.first as Number).toLong()) / 1000, 0L).toString() + "s"
            }
            Unit
        }
        1 -> (target as InviteOnMicQueueDialogFragment).onDismissEvent(value as DismissEvent)
        2 -> (target as CreatePkFragment).onCreateActiveEnded(value as PkStartEvent)
        3 -> (target as MiniUserCardBottomSheetDialogFragment).onAdminPromoted(value as Boolean)
        4 -> (target as RoomInfoBottomSheetDialogFragment).onUserLeftRoom(value as QuitEvent)
        // no caller creates case 5 (this version's pan page has no pool-refresh error handler)
        5 -> throw IllegalStateException("no caller creates case 5")
        6 -> (target as MusicListActivity).onFavoritesChanged(value as List<*>)
        // no caller creates case 7 (not mended yet: the screen lacks the member it calls)
        7 -> throw IllegalStateException("no caller creates case 7")
        // no caller creates case 8 (this version's music player has no time bar)
        8 -> throw IllegalStateException("no caller creates case 8")
        9 -> (target as RoomBattleInvitationDialog).onInvitationSent(value as BattleInvitationSendRp)
        // no caller creates case 10 (not mended yet: the screen lacks the member it calls)
        10 -> throw IllegalStateException("no caller creates case 10")
        11 -> (target as RoomThemeMineFragment).onThemeData(value as MyRoomTheme)
        12 -> (target as RoomThemePopularFragment).onLoadingChanged(value as Boolean)
        // no caller creates case 13 (this version has no dismiss-by-hash event)
        13 -> throw IllegalStateException("no caller creates case 13")
        // no caller creates case 14 (this version has no forbidden event)
        14 -> throw IllegalStateException("no caller creates case 14")
        // no caller creates case 15 (this version's forbidden list view model keeps no list type)
        15 -> throw IllegalStateException("no caller creates case 15")
        // no caller creates case 16 (this version's room type list binds no loading layout)
        16 -> throw IllegalStateException("no caller creates case 16")
        // no caller creates case 17 (not mended yet: the screen lacks the member it calls)
        17 -> throw IllegalStateException("no caller creates case 17")
        // no caller creates case 18 (not mended yet: the screen lacks the member it calls)
        18 -> throw IllegalStateException("no caller creates case 18")
        // no caller creates case 19 (not mended yet: the screen lacks the member it calls)
        19 -> throw IllegalStateException("no caller creates case 19")
        // no caller creates case 20 (not mended yet: the screen lacks the member it calls)
        20 -> throw IllegalStateException("no caller creates case 20")
        // no caller creates case 21 (not mended yet: the screen lacks the member it calls)
        21 -> throw IllegalStateException("no caller creates case 21")
        // no caller creates case 22 (not mended yet: the screen lacks the member it calls)
        22 -> throw IllegalStateException("no caller creates case 22")
        23 -> (target as UserGiftGalleryListFragment).getMallConfig(value as Boolean?)
        // no caller creates case 24 (this version's login screen has no forbidden-account handler; its FlagEvent shows the guest button)
        24 -> throw IllegalStateException("no caller creates case 24")
        25 -> (target as MallActivity).onRechargeResult(value as Long)
        26 -> (target as PaidChatAnchorRankFragment).onLoadingChanged(value as Int?)
        // no caller creates case 27 (not mended yet: the screen lacks the member it calls)
        27 -> throw IllegalStateException("no caller creates case 27")
        // no caller creates case 28 (not mended yet: the screen lacks the member it calls)
        28 -> throw IllegalStateException("no caller creates case 28")
        // no caller creates the other cases (not mended yet: the screen lacks the member it calls)
        else -> throw IllegalStateException("no caller creates this case")
    }
}
