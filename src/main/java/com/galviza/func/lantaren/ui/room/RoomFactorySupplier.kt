/*
 * Produces a value on demand for a target chosen by an integer kind, so one Function0 class can
 * stand in for many zero-argument suppliers. Most kinds return a binding, adapter, view model
 * factory or field read from the target, or call a static helper on the target's class. Kind 17
 * instead navigates the game web view or asks to quit, then returns TRUE. Every kind above 28
 * binds the phone-bound layout by hand. A target of the wrong type for its kind fails with
 * ClassCastException.
 */
package com.galviza.func.lantaren.ui.room

import android.widget.ImageView
import android.widget.TextView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galviza.login.databinding.FragmentPhoneBoundBinding
import com.galviza.login.fragment.PhoneBoundFragment
import com.galviza.ui_component.widget.ProgressButton
import java.lang.ref.WeakReference

// 按 kind 为 target 创建对应的对象
class RoomFactorySupplier(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as com.galviza.func.lantaren.ui.room.MusicListActivity).buildAdapter()
            1 -> com.galviza.func.lantaren.ui.room.LantaRenActivity.getRoomState(target as com.galviza.func.lantaren.ui.room.LantaRenActivity)
            2 -> com.galviza.func.lantaren.databinding.FragmentRoomMsgBinding.inflate((target as com.galviza.func.lantaren.ui.room.c2c.RoomMsgC2cFragment).layoutInflater)
            3 -> (target as com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cActivity).lantaRenC2cFragment
            4 -> com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment.readRoomId(target as com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment)
            5 -> (target as com.galviza.func.lantaren.ui.room.fragment.LudoAudienceListFragment).lantaRenViewModel
            6 -> (target as com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment).binding
            // Returns null when the fragment has no arguments or has no param_user entry.
            7 -> (target as com.galviza.func.lantaren.ui.room.fragment.PayProblemDialogFragment).arguments?.getParcelable<com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO>("param_user")
            8 -> com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog.inflateBinding(target as com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog)
            9 -> com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog.readRoomName(target as com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog)
            10 -> com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog.durationTypeOf(target as com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog)
            11 -> com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment.createBinding(target as com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment)
            // The view model is passed through a WeakReference, so the handler by itself does not
            // keep it reachable.
            12 -> com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel.EmojiMuteHandler(WeakReference(target as com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel))
            13 -> com.galviza.func.lantaren.ui.roomlist.RoomListFragment.createBinding(target as com.galviza.func.lantaren.ui.roomlist.RoomListFragment)
            14 -> com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment.createViewModelFactory(target as com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment)
            15 -> com.galviza.func.lantaren.ui.widget.LiveVersionDialog.inflateBinding(target as com.galviza.func.lantaren.ui.widget.LiveVersionDialog)
            16 -> com.galviza.func.lantaren.widget.ClearMsgWidget.createBinding(target as com.galviza.func.lantaren.widget.ClearMsgWidget)
            17 -> {
                val fragment = target as com.galviza.game.GameDialogFragment
                // Steps back through the web view's history first. Only when there is no page to
                // return to does it ask before closing.
                if (fragment.binding.gameWebView.canGoBack()) {
                    fragment.binding.gameWebView.goBack()
                } else {
                    val builder = com.galviza.audiolive.common.dialog.CommonDialog.Builder(fragment.requireActivity())
                    builder.setTitle(com.soldaren.melnorix.R.string.quit_game)
                    // Confirming dismisses both the prompt and the game fragment; cancelling
                    // closes only the prompt.
                    builder.setPositiveButton(com.soldaren.melnorix.R.string.ok) { dialog, which -> dialog.dismiss(); fragment.dismiss() }
                    builder.setNegativeButton(com.soldaren.melnorix.R.string.cancel) { dialog, which -> dialog.dismiss() }
                    builder.show()
                }
                // TRUE is returned on both paths, whether the view went back or the prompt was
                // shown.
                java.lang.Boolean.TRUE
            }
            18 -> com.galviza.game.UrlGameFragment.provideBinding(target as com.galviza.game.UrlGameFragment)
            19 -> com.galviza.game.fragment.GameCenterFragment.inflateBinding(target as com.galviza.game.fragment.GameCenterFragment)
            20 -> com.galviza.gift.GiftPlayerActivity.inflateBinding(target as com.galviza.gift.GiftPlayerActivity)
            21 -> {
                val fragment = target as com.galviza.gift.dialog.BuffComboDialogFragment
                // Builds the gift view model factory from three of the combo dialog's fields; kind
                // 23 builds the same factory type from the list fragment's fields instead.
                com.galviza.gift.dialog.GiftDialogViewModel.Factory(fragment.giftId, fragment.giftType, fragment.role)
            }
            22 -> (target as com.galviza.gift.dialog.GiftListDialogFragment).focusGift
            23 -> {
                val fragment = target as com.galviza.gift.dialog.GiftListFragment
                // The third argument is roomExtraInfo.value as read at the moment this supplier
                // runs.
                com.galviza.gift.dialog.GiftDialogViewModel.Factory(fragment.itemId, fragment.sceneType, fragment.commonViewModelLazy.value.roomExtraInfo.value)
            }
            24 -> com.galviza.gift.fragment.GiftPlayerFragment.createGiftQueue(target as com.galviza.gift.fragment.GiftPlayerFragment)
            25 -> com.galviza.gift.fragment.UserGiftGalleryListFragment.createViewModel(target as com.galviza.gift.fragment.UserGiftGalleryListFragment)
            26 -> (target as com.galviza.login.act.ChangePasswordActivity).binding
            27 -> (target as com.galviza.login.act.SetProfileActivity).selectGenderFragment
            28 -> (target as com.galviza.login.fragment.CountryCodeV2Fragment).codeAdapter
            else -> {
                // 手动绑定 fragment_phone_bound 布局，缺少必需的子视图时抛出异常
                val view = (target as PhoneBoundFragment).layoutInflater
                    .inflate(com.soldaren.melnorix.R.layout.fragment_phone_bound, null, false)
                // id always names the child currently being checked and is advanced before each
                // lookup, so the exception below reports the first missing child. For example, if
                // change_password and iv exist but name does not, the message names R.id.name.
                var id = com.soldaren.melnorix.R.id.change_password
                // Children are checked in a fixed order: change_password, iv, name, title_bar, tv,
                // tv_tip. The first null stops the chain.
                val button = ViewBindings.findChildViewById<ProgressButton>(view, com.soldaren.melnorix.R.id.change_password)
                if (button != null) {
                    id = com.soldaren.melnorix.R.id.iv
                    // iv, title_bar and tv only have to exist; the binding keeps references to the
                    // button, name and tv_tip alone.
                    if (ViewBindings.findChildViewById<ImageView>(view, com.soldaren.melnorix.R.id.iv) != null) {
                        id = com.soldaren.melnorix.R.id.name
                        val name = ViewBindings.findChildViewById<TextView>(view, com.soldaren.melnorix.R.id.name)
                        if (name != null) {
                            id = com.soldaren.melnorix.R.id.title_bar
                            if (ViewBindings.findChildViewById<FrameLayout>(view, com.soldaren.melnorix.R.id.title_bar) != null) {
                                id = com.soldaren.melnorix.R.id.tv
                                if (ViewBindings.findChildViewById<TextView>(view, com.soldaren.melnorix.R.id.tv) != null) {
                                    id = com.soldaren.melnorix.R.id.tv_tip
                                    val tip = ViewBindings.findChildViewById<TextView>(view, com.soldaren.melnorix.R.id.tv_tip)
                                    if (tip != null) {
                                        // The root is cast to ConstraintLayout, so a root of
                                        // another view type fails here with ClassCastException
                                        // rather than with the NullPointerException below.
                                        return FragmentPhoneBoundBinding(view as ConstraintLayout, button, name, tip)
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the failing numeric id into its resource name, so the
                // message names the missing child rather than a bare number.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}
