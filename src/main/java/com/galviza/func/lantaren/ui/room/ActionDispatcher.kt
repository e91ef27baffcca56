/*
 * Builds or fetches one value for an owning object, chosen by an integer selector, each time it is
 * invoked. Each selector casts `target` to one specific class and then does one of three things:
 * it calls a static helper on that class, reads one of its properties, or inflates a layout and
 * builds a view binding inline. The class implements `() -> Any?`, so an instance can be passed
 * wherever a zero-argument function is expected. The caller must cast the returned `Any?` back to
 * the type it expects. If `kind` and the runtime class of `target` do not match, the first cast in
 * the branch throws `ClassCastException`.
 */
package com.galviza.func.lantaren.ui.room

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.func.lantaren.databinding.DialogEditAnnouncementBinding
import com.galviza.func.lantaren.databinding.FragmentPayProblemDialogBinding
import com.galviza.func.lantaren.databinding.FragmentRoomTaskGiftBinding
import com.galviza.func.lantaren.databinding.ItemRoomTaskGiftBinding
import com.galviza.func.lantaren.databinding.TrtcvoiceroomItemMsgBubbleBinding
import com.galviza.func.lantaren.ui.room.fragment.EditAnnouncementDialog
import com.galviza.func.lantaren.ui.room.fragment.LudoAudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import com.galviza.func.lantaren.ui.room.fragment.PayProblemDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomFreeGiftReceivedDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomTaskGiftFragment
import com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment
import com.galviza.func.lantaren.ui.setting.EditRoomListFragment
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment
import com.galviza.func.lantaren.widget.BannerWidget
import com.galviza.game.UrlGameDialogFragment
import com.galviza.game.UrlGameFragment
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.dialog.LuckyGiftRuleDialogFragment
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.UserGiftGalleryListFragment
import com.galviza.login.fragment.CountryCodeFragment
import com.galviza.login.fragment.CountryCodeV2Fragment
import com.galviza.login.fragment.PhoneCodeFragment
import com.galviza.ui_component.widget.CircleImageView
import com.galviza.ui_component.widget.ProgressButton
import com.galviza.wallet.act.PayWebActivity
import com.galviza.wallet.databinding.FragmentAriCoinDialogBinding
import com.galviza.wallet.fragment.AristocracyCoinDialogFragment
import com.galviza.wallet.fragment.AristocracyHeaderFragment
import com.galviza.wallet.viewmodel.AristocracyViewModel

/** Shared lazy initializer; [kind] selects which value is produced for [target]. */
class ActionDispatcher(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Nothing is cached here: each call evaluates the branch again, so kinds 2, 5, 11 and 28
     * inflate a fresh view tree on every invocation. For example, calling invoke twice with kind 2
     * gives two distinct root views and two bindings. Keeping a single instance is up to whoever
     * holds this function.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0, 1, 7–10, 13–17, 19–23 and 27 only forward `target` to a helper on its own
        // class. The result, including null or any exception, is whatever that helper produces.
        0 -> MusicListActivity.openPcUpload(target as MusicListActivity)
        1 -> LantaRenActivity.getInviteUserLongId(target as LantaRenActivity)
        2 -> {
            // The inflation branches need `layoutInflater` from the owner, so they must run at a
            // point where the owning fragment or dialog can provide one.
            val owner = target as EditAnnouncementDialog
            val inflater = owner.layoutInflater
            // Inflating with a null parent and `attachToRoot` false leaves the view detached. Its
            // root layout params are not resolved against any container, so the owner must attach
            // it, for example as its content view.
            val root = inflater.inflate(R.layout.dialog_edit_announcement, null, false)
            // Each lookup below fails fast with an `NullPointerException` whose message holds the
            // full resource name. The views are checked in source order, so the first missing ID
            // is the one reported.
            root.let { rootView ->
                val btnSave = ViewBindings.findChildViewById<ProgressButton>(rootView, R.id.btn_save)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.btn_save)}")
                val etContent = ViewBindings.findChildViewById<AppCompatEditText>(rootView, R.id.et_content)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.et_content)}")
                ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.fl_content)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.fl_content)}")
                val icClose = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ic_close)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.ic_close)}")
                ViewBindings.findChildViewById<TextView>(rootView, com.appsflyer.R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        com.appsflyer.R.id.title)}")
                val tvNumTip = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_num_tip)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.tv_num_tip)}")
                // Binding through `bind` repeats the ID lookups inside the generated binding. The
                // checks above therefore decide which message appears when the layout lacks a
                // view.
                DialogEditAnnouncementBinding.bind(rootView)
            }
        }
        // Kinds 3, 4, 6, 24, 25 and 26 return an existing property of the target as is, without
        // creating anything.
        3 -> (target as LudoAudienceListFragment).binding
        4 -> (target as MyRoomFragment).userBinding
        5 -> {
            val owner = target as PayProblemDialogFragment
            val inflater = owner.layoutInflater
            // This is the same detached inflation as kind 2, for the pay-problem layout.
            val root = inflater.inflate(R.layout.fragment_pay_problem_dialog, null, false)
            root.let { rootView ->
                val btnNext = ViewBindings.findChildViewById<ProgressButton>(rootView, R.id.btn_next)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.btn_next)}")
                val ivAvatar = ViewBindings.findChildViewById<CircleImageView>(rootView, R.id.iv_avatar)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.iv_avatar)}")
                val tvName = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_name)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.tv_name)}")
                val tvViewId = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_view_id)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.tv_view_id)}")
                // Here the binding is built through its constructor rather than `bind`. The root
                // must really be a `FrameLayout`, or the cast throws, and the arguments must
                // follow the constructor's parameter order: next button, avatar, name, then view
                // ID.
                FragmentPayProblemDialogBinding(
                    rootView as FrameLayout, btnNext, ivAvatar, tvName, tvViewId)
            }
        }
        6 -> (target as RoomBattleInvitationSearchFragment).dataAdapter
        7 -> RoomBattleReceiveInvitationDialog.readRoomShowId(target as RoomBattleReceiveInvitationDialog)
        8 -> RoomBattleSendInvitationDialog.createBinding(target as RoomBattleSendInvitationDialog)
        9 -> RoomFreeGiftReceivedDialog.inflateBinding(target as RoomFreeGiftReceivedDialog)
        10 -> RoomPKSeatListFragment.readInviteUserId(target as RoomPKSeatListFragment)
        11 -> {
            val owner = target as RoomTaskGiftFragment
            val inflater = owner.layoutInflater
            // The task-gift layout contains three included item layouts, `gift_1` to `gift_3`.
            // Each include root is bound to its own `ItemRoomTaskGiftBinding` before the outer
            // binding is built.
            val root = inflater.inflate(R.layout.fragment_room_task_gift, null, false)
            root.let { rootView ->
                val arrow1 = ViewBindings.findChildViewById<ImageView>(rootView, R.id.arrow_1)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.arrow_1)}")
                val arrow2 = ViewBindings.findChildViewById<ImageView>(rootView, R.id.arrow_2)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.arrow_2)}")
                val gift1 = ViewBindings.findChildViewById<View>(rootView, R.id.gift_1)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.gift_1)}")
                // Binding the include root here means an item layout that is missing its inner
                // views fails at this step. That happens before the outer `bind` is reached, in
                // the order `gift_1`, `gift_2`, `gift_3`.
                val binding1 = ItemRoomTaskGiftBinding.bind(gift1)
                val gift2 = ViewBindings.findChildViewById<View>(rootView, R.id.gift_2)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.gift_2)}")
                val binding2 = ItemRoomTaskGiftBinding.bind(gift2)
                val gift3 = ViewBindings.findChildViewById<View>(rootView, R.id.gift_3)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.gift_3)}")
                val binding3 = ItemRoomTaskGiftBinding.bind(gift3)
                ViewBindings.findChildViewById<TextView>(rootView, com.appsflyer.R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        com.appsflyer.R.id.title)}")
                // Failures surface in the order `arrow_1`, `arrow_2`, the three gifts, then title,
                // and only after that in the generated `bind`.
                FragmentRoomTaskGiftBinding.bind(rootView)
            }
        }
        // Unlike the other binding branches, nothing is inflated here. The binding wraps the view
        // holder's existing `itemView`, so it refers to the same views the holder already
        // displays.
        12 -> (target as BaseBubbleMsgViewHolder).let { BaseBubbleMsgViewHolder.DEFAULT_FLAG; TrtcvoiceroomItemMsgBubbleBinding.bind(it.itemView) }
        13 -> RoomListFragment.createDataAdapter(target as RoomListFragment)
        14 -> RoomThemePopularFragment.inflateBinding(target as RoomThemePopularFragment)
        // The factory is returned, not a view model. The caller passes it to its own view-model
        // lookup.
        15 -> EditRoomListFragment.createViewModelFactory(target as EditRoomListFragment)
        16 -> RoomSettingFragment.createBinding(target as RoomSettingFragment)
        17 -> BannerWidget.createBinding(target as BannerWidget)
        // This is null when the dialog has no arguments bundle or the bundle has no `coinType`
        // string. Callers must handle null.
        18 -> (target as UrlGameDialogFragment).arguments?.getString("coinType")
        19 -> UrlGameFragment.provideContainerBinding(target as UrlGameFragment)
        // This helper's result is returned as the lazily produced value, whatever type that is.
        20 -> HeadlineGiftRankDialogActivity.showRulerPanel(target as HeadlineGiftRankDialogActivity)
        21 -> LuckyGiftRuleDialogFragment.createBinding(target as LuckyGiftRuleDialogFragment)
        // A new queue comes from the helper on every invoke, like every other branch.
        22 -> GiftPlayerFragment.createTopGiftQueue(target as GiftPlayerFragment)
        23 -> UserGiftGalleryListFragment.createAdapter(target as UserGiftGalleryListFragment)
        24 -> (target as CountryCodeFragment).countryCodeOri
        25 -> (target as CountryCodeV2Fragment).binding
        26 -> (target as PhoneCodeFragment).codeAdapter
        27 -> PayWebActivity.inflateBinding(target as PayWebActivity)
        28 -> {
            val owner = target as AristocracyCoinDialogFragment
            val inflater = owner.layoutInflater
            // This is the same detached inflation, for the aristocracy coin dialog layout.
            val root = inflater.inflate(R.layout.fragment_ari_coin_dialog, null, false)
            root.let { rootView ->
                val close = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.close)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.close)}")
                // `iv`, `svga_bg` and `view_bg` must be present for this branch to succeed, but
                // they are not passed to the constructor below.
                ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.iv)}")
                val ok = ViewBindings.findChildViewById<TextView>(rootView, R.id.ok)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.ok)}")
                ViewBindings.findChildViewById<SvgaView>(rootView, R.id.svga_bg)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.svga_bg)}")
                val tvExp = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_exp)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.tv_exp)}")
                val tvExpR = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_exp_r)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.tv_exp_r)}")
                ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.view_bg)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.view_bg)}")
                // The root must be a `ConstraintLayout`, or the cast throws. The constructor
                // receives close, ok, `tvExp` and `tvExpR`, in that order.
                FragmentAriCoinDialogBinding(
                    rootView as ConstraintLayout, close, ok,
                    tvExp, tvExpR)
            }
        }
        else -> (target as AristocracyHeaderFragment).let {
            // Every `kind` outside 0–28, including negative values, falls through to here.
            // `requireActivity` throws `IllegalStateException` if the fragment is not attached, so
            // this branch must only be invoked while the fragment has an activity.
            val application = it.requireActivity().application
            // The factory takes the `Application` rather than the activity. The value handed to it
            // therefore lives as long as the process, whatever happens to the fragment.
            AristocracyViewModel.Factory(application)
        }
    }
}
