/*
 * Packs a target object and an integer selector into a no-argument function, so one class can
 * stand for many small actions. On invoke, the selector picks a branch that casts the target to
 * the type that branch expects. The branch then calls a helper on that type, reads a string from
 * its arguments, or builds a view binding. A target of the wrong type makes the cast throw
 * ClassCastException. Selectors 0 to 28 each have their own branch, and any other value is treated
 * as a CoinListDialogFragment reading "subTitle".
 */
package com.galviza.func.lantaren.ui.popwidget

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.common.widget.SweetSvgaView
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cViewModel
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomFreeGiftReceivedDialog
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment
import com.galviza.func.lantaren.ui.search.SearchRoomFragment
import com.galviza.func.lantaren.ui.setting.RoomBagFragment
import com.galviza.func.lantaren.ui.setting.RoomSettingActivity
import com.galviza.game.GameDialogFragment
import com.galviza.game.LudoFragment
import com.galviza.game.UrlGameDialogFragment
import com.galviza.gift.fragment.UserGiftGalleryListFragment
import com.galviza.gift.widght.LuckyGiftBannerV2View
import com.galviza.login.act.TestHomeActivity
import com.galviza.login.databinding.ActivityTestHomeBinding
import com.galviza.login.fragment.CountryCodeFragment
import com.galviza.mall.MallActivity
import com.galviza.mall.databinding.FragmentRoomCardPreviewBinding
import com.galviza.mall.fragment.RoomCardPreviewFragment
import com.galviza.message.chat.ChatFragment
import com.galviza.message.fragment.GenderFilterBottomSheetDialog
import com.galviza.ui_component.widget.ProgressButton
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.act.WalletActivity
import com.galviza.wallet.adapter.AristocracyAdapter
import com.galviza.wallet.fragment.AristocracyFragment
import com.galviza.wallet.fragment.AristocracyParentFragment
import com.galviza.wallet.fragment.CoinListDialogFragment
import com.galviza.wallet.fragment.FragmentFunction
import com.galviza.wallet.fragment.FragmentResultHandler

/**
 * target is typed Any, so nothing ties it to selector until invoke casts it, and whoever creates
 * the function must pair them correctly. The result is Any? and its meaning depends entirely on
 * the branch taken.
 */
class WidgetActionFunction(val target: Any, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.selector) {
            0 -> ShareBottomSheetDialogFragment.handleTopAdapterClick(target as ShareBottomSheetDialogFragment)
            1 -> HistoryFragment.getBinding(target as HistoryFragment)
            2 -> LocalMusicSelectActivity.onChooseAudioAction(target as LocalMusicSelectActivity)
            3 -> LantaRenActivity.getHideEnterRoomMsgRunnable2(target as LantaRenActivity)
            // Unlike its neighbours, this branch expects a RoomInfo, not a LantaRenActivity, even
            // though the helper lives on LantaRenActivity.
            4 -> LantaRenActivity.isFamilyTagRoom(target as RoomInfo)
            5 -> {
                // A new SeatEmojiHandler is built around the view model each time this selector is
                // invoked.
                val t = target as LantaRenC2cViewModel
                LantaRenC2cViewModel.SeatEmojiHandler(t)
            }

            // Several branches, such as this one, only forward to a static helper on the target's
            // class and return its result unchanged.
            6 -> BaseSeatListFragment.getBinding(target as BaseSeatListFragment)
            7 -> LiveSeatListFragment.createLantaRenViewModel(target as LiveSeatListFragment)
            8 -> RoomFreeGiftReceivedDialog.runPutInBagAction(target as RoomFreeGiftReceivedDialog)
            9 -> ExploreFragment.createViewModelFactory(target as ExploreFragment)
            10 -> RoomThemeCustomFragment.createLazyValue(target as RoomThemeCustomFragment)
            11 -> SearchRoomFragment.createBinding(target as SearchRoomFragment)
            12 -> RoomBagFragment.inflateBinding(target as RoomBagFragment)
            13 -> RoomSettingActivity.inflateBinding(target as RoomSettingActivity)
            // Yields null when the fragment has no arguments or no "coinType" entry, and selector
            // 16 does the same with "gameUrl".
            14 -> (target as GameDialogFragment).arguments?.getString("coinType")
            15 -> LudoFragment.inflateBinding(target as LudoFragment)
            16 -> (target as UrlGameDialogFragment).arguments?.getString("gameUrl")
            17 -> UserGiftGalleryListFragment.createLazyValue(target as UserGiftGalleryListFragment)
            // Runs the click callback only if one is set, and returns Unit either way, so callers
            // never see the callback's own result.
            18 -> {
                (target as LuckyGiftBannerV2View).qsClickCallback?.invoke()
                Unit
            }
            19 -> {
                val t = target as TestHomeActivity
                // Inflating without a parent means no container's layout params apply here, and
                // the cast below throws if the layout root is not a ConstraintLayout.
                val view = t.layoutInflater.inflate(R.layout.activity_test_home, null, false)
                    ?: throw NullPointerException("rootView")
                ActivityTestHomeBinding(view as ConstraintLayout)
            }
            20 -> CountryCodeFragment.createBinding(target as CountryCodeFragment)
            21 -> MallActivity.inflateBinding(target as MallActivity)
            22 -> {
                val t = target as RoomCardPreviewFragment
                // Once every lookup succeeds, the binding is returned straight out of invoke.
                // iv_bg_demo must be present even though only the four later views are handed to
                // the binding constructor.
                val view = t.layoutInflater.inflate(R.layout.fragment_room_card_preview, null, false)
                // Required children are checked in order; the last id tried names the missing view
                var missingId = R.id.iv_bg_demo
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_bg_demo) != null) {
                    missingId = R.id.iv_room_bg
                    val roomBg = ViewBindings.findChildViewById<SweetSvgaView>(view, R.id.iv_room_bg)
                    if (roomBg != null) {
                        missingId = R.id.ok
                        val okButton = ViewBindings.findChildViewById<ProgressButton>(view, R.id.ok)
                        if (okButton != null) {
                            missingId = R.id.svga_border
                            val border = ViewBindings.findChildViewById<SvgaView>(view, R.id.svga_border)
                            if (border != null) {
                                missingId = R.id.tv_title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                if (title != null) {
                                    return FragmentRoomCardPreviewBinding(
                                        view as ConstraintLayout,
                                        roomBg,
                                        okButton,
                                        border,
                                        title,
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup fails. For example, if iv_room_bg and ok are found but
                // svga_border is not, missingId holds svga_border and its resource name goes into
                // the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            23 -> {
                ChatFragment.createBinding(target as ChatFragment)

            }
            24 -> GenderFilterBottomSheetDialog.notifyConfirmListener(target as GenderFilterBottomSheetDialog)

            25 -> {
                LowRechargePackDialogActivity.createBinding(target as LowRechargePackDialogActivity)
            }

            26 -> WalletActivity.inflateBinding(target as WalletActivity)
            27 -> {
                val t = (target as AristocracyFragment)
                // The adapter gets two wrappers, each built from this fragment and selector 0, and
                // a fresh adapter is made on every invoke.
                AristocracyAdapter(FragmentFunction(t, 0), FragmentResultHandler(t, 0))
            }

            28 -> AristocracyParentFragment.createBinding(target as AristocracyParentFragment)
            else -> {
                (target as CoinListDialogFragment).arguments?.getString("subTitle", null)
            }
        }
    }
}
