/*
 * Produces a value for a screen on demand, with an integer fixed at construction choosing the
 * source. Most branches cast target and delegate to a static factory or reader on its class, which
 * returns a view model factory, adapter, view binding, callback or argument. Three branches
 * inflate a layout themselves and check the required child views in a fixed order. They return a
 * binding when all of those views are present, and otherwise throw NullPointerException naming the
 * first missing ID. Case 6 instead acts on the game web view and returns true. The result is typed
 * Any?, so the caller must cast it to the type its branch returns.
 */
package com.galviza.func.lantaren.ui.roomtheme

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.soldaren.melnorix.R
import com.melnorix.user.ui.MultiActionDialogClickListener
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.func.family.databinding.ItemFamilyTask2Binding
import com.galviza.func.family.task.adapter.viewholder.FamilyTask2ViewHolder
import com.galviza.func.lantaren.databinding.FragmentRoomTypeListBinding
import com.galviza.func.lantaren.ui.mate.MateCallback
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment
import com.galviza.game.GameDialogFragment
import com.galviza.game.GameWebDialogFragment
import com.galviza.game.UrlGameDialogFragment
import com.galviza.game.adapter.GameTogetherListAdapter
import com.galviza.game.databinding.FragmentGameCenterSubBinding
import com.galviza.game.fragment.GameCenterSubFragment
import com.galviza.game.together.GameTogetherPlayDialog
import com.galviza.gift.GiftGalleryDetailActivity
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.dialog.HeadlineGiftRankSubFragment
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.login.act.UnbindActivity
import com.galviza.mall.databinding.FragmentWealthPreviewBinding
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.mall.fragment.WealthMp4PreviewFragment
import com.galviza.message.fragment.FriendReqListFragment
import com.galviza.message.fragment.GenderFilterBottomSheetDialog
import com.galviza.message.fragment.MessageFragment
import com.galviza.ui_component.widget.ProgressButton
import com.galviza.wallet.act.AristocracyActivity
import com.galviza.wallet.act.TransparentGoogleBuyActivity
import com.galviza.wallet.act.WalletDetailActivity
import com.galviza.wallet.fragment.CoinsFragment
import com.galviza.wallet.fragment.CoinsFragmentV2
import com.galviza.wallet.fragment.DiamondsFragment
import com.galviza.wallet.fragment.RechargeBackFragment

import kotlin.jvm.functions.Function0

/**
 * Shared value provider: [type] selects which value is produced from [target].
 */
class RoomThemeValueDispatcher(@JvmField val target: Any, @JvmField val type: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Nothing is cached here, so every call re-runs its branch, and the inflating branches
        // create a new view hierarchy each time.
        when (type) {
            0 -> {
                return RoomThemeMineFragment.provideViewModelFactory(target as RoomThemeMineFragment)
            }
            1 -> {
                return RoomPasswordFragment.purchaseLockDialogCallback(target as RoomPasswordFragment)
            }
            2 -> {
                return RoomForbiddenListFragment.newDataAdapter(target as RoomForbiddenListFragment)
            }
            3 -> {
                // The layout is inflated with no parent and attachToRoot false, so the root is
                // returned detached and gets no layout params from a container.
                val view = (target as RoomTypeListFragment).layoutInflater
                    .inflate(R.layout.fragment_room_type_list, null, false)
                // id is moved forward before each lookup, so on failure it names the first view
                // that was not found. For example, if btn_next is found but recycle_view is not,
                // the exception names recycle_view.
                var id = R.id.btn_next
                val button = ViewBindings.findChildViewById<ProgressButton>(view, R.id.btn_next)
                if (button != null) {
                    id = R.id.recycle_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycle_view)
                    if (recyclerView != null) {
                        id = R.id.title_bar
                        val titleBar = ViewBindings.findChildViewById<View>(view, R.id.title_bar)
                        if (titleBar != null) {
                            val titleLayout = titleBar as FrameLayout
                            // A binding is returned only when all three views exist, including the
                            // title bar, and the root is cast to FrameLayout.
                            return FragmentRoomTypeListBinding(view as FrameLayout, button, recyclerView)
                        }
                    }
                }
                // getResourceName turns the numeric ID into its full resource name for the
                // exception message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            4 -> {
                // This returns null when the fragment has no arguments or has no "refer" entry.
                return (target as GameDialogFragment).arguments?.getString("refer")
            }
            5 -> {
                // This returns null when the fragment has no arguments or has no "coinType" entry.
                return (target as GameWebDialogFragment).arguments?.getString("coinType")
            }
            6 -> {
                val fragment = target as UrlGameDialogFragment
                // The web view's history is used first: a back step stays inside the game page,
                // and the quit confirmation dialog appears only when there is no history left.
                if (fragment.binding.webView.canGoBack()) {
                    fragment.binding.webView.goBack()
                } else {
                    val builder = CommonDialog.Builder(fragment.activity)
                    builder.setTitle(R.string.quit_game)
                    builder.setPositiveButton(R.string.ok, com.facebook.login.b_2(fragment, 3))
                    builder.setNegativeButton(R.string.cancel, MultiActionDialogClickListener(4))
                    builder.show()
                }
                // True is returned on both paths, so the back event always counts as handled here.
                return true
            }
            7 -> {
                val view = (target as GameCenterSubFragment).layoutInflater
                    .inflate(R.layout.fragment_game_center_sub, null, false)
                // The check order is list first, then swipe_refresh, and id always names the view
                // that failed.
                var id = R.id.list
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                if (recyclerView != null) {
                    id = R.id.swipe_refresh
                    val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh)
                    if (swipeRefresh != null) {
                        return FragmentGameCenterSubBinding(view as FrameLayout, recyclerView, swipeRefresh)
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            8 -> {
                val dialog = target as GameTogetherPlayDialog
                // Each call builds a new adapter whose callback is a MateCallback holding the
                // dialog and 23.
                return GameTogetherListAdapter(MateCallback(dialog, 23))
            }
            9 -> {
                return GiftGalleryDetailActivity.readGalleryId(target as GiftGalleryDetailActivity)
            }
            10 -> {
                return GiftListDialogFragment.readSource(target as GiftListDialogFragment)
            }
            11 -> {
                return HeadlineGiftRankDialogActivity.readSelectLastWeek(target as HeadlineGiftRankDialogActivity)
            }
            12 -> {
                return HeadlineGiftRankSubFragment.newRankAdapter(target as HeadlineGiftRankSubFragment)
            }
            13 -> {
                return GiftPlayerFragment.readStreamUid(target as GiftPlayerFragment)
            }
            14 -> {
                return GiftWallLightedStatusFragment.newAdapter(target as GiftWallLightedStatusFragment)
            }
            15 -> {
                return HomeGiftPlayerFragment.newTopGiftAdapter(target as HomeGiftPlayerFragment)
            }
            16 -> {
                return UnbindActivity.newBinding(target as UnbindActivity)
            }
            17 -> {
                return MallSubFragment.newViewBinding(target as MallSubFragment)
            }
            18 -> {
                val view = (target as WealthMp4PreviewFragment).layoutInflater
                    .inflate(R.layout.fragment_wealth_preview, null, false)
                // The container ID comes from the com.appsflyer R class. The container and iv_bg
                // are only checked for presence, while the binding holds just the root and the
                // close view. For example, if container and iv_bg are found but iv_close is
                // missing, the exception names iv_close.
                var id = com.appsflyer.R.id.container
                if (ViewBindings.findChildViewById<FrameLayout>(view, com.appsflyer.R.id.container) != null) {
                    id = R.id.iv_bg
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bg) != null) {
                        id = R.id.iv_close
                        val closeView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                        if (closeView != null) {
                            return FragmentWealthPreviewBinding(view as FrameLayout, closeView)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            19 -> {
                return FriendReqListFragment.newAdapter(target as FriendReqListFragment)
            }
            20 -> {
                return GenderFilterBottomSheetDialog.initViewCallback(target as GenderFilterBottomSheetDialog)
            }
            21 -> {
                return MessageFragment.viewHolderCallback(target as MessageFragment)
            }
            22 -> {
                return AristocracyActivity.readBuyFrom(target as AristocracyActivity)
            }
            23 -> {
                return TransparentGoogleBuyActivity.newBinding(target as TransparentGoogleBuyActivity)
            }
            24 -> {
                return WalletDetailActivity.newBinding(target as WalletDetailActivity)
            }
            25 -> {
                return CoinsFragment.newViewBinding(target as CoinsFragment)
            }
            26 -> {
                return CoinsFragmentV2.newViewBinding(target as CoinsFragmentV2)
            }
            27 -> {
                return DiamondsFragment.newDiamondListAdapter(target as DiamondsFragment)
            }
            28 -> {
                return RechargeBackFragment.newBinding(target as RechargeBackFragment)
            }
            else -> {
                // Any type outside 0 to 28 ends up here and requires target to be a
                // FamilyTask2ViewHolder.
                val holder = target as FamilyTask2ViewHolder
                // The binding is attached to the holder's existing itemView, with no inflation.
                return ItemFamilyTask2Binding.bind(holder.itemView)
            }
        }
    }
}
