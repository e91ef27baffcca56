/*
 * Lazily builds one of many unrelated values from a single target object, with an integer index
 * choosing which. invoke casts the target to the type that index expects. It then inflates or
 * binds a view binding, reads a fragment argument, calls a static helper on the target's class,
 * builds an adapter, or starts a chat screen. Several cases inflate a layout and look up each
 * required child view in turn, and the first one missing is named in a NullPointerException.
 * invoke stores nothing between calls, and both fields are fixed at construction.
 */
package com.galviza.login.fragment

import com.galviza.message.databinding.ActivityChatBinding
import com.galviza.wallet.databinding.FragmentDialogPopBinding
import com.galviza.func.lantaren.databinding.FragmentShareRoomToFriendBinding
import com.drarerix.ngame.databinding.NgameDialogPickBinding
import com.galviza.server.databinding.ActivityServerBinding
import com.galviza.login.databinding.FragmentSetPasswordBinding
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import messagetop.ActiveUserHolder
import messagetop.RecommendChatItem
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.dialog.SailPickDialog
import com.drarerix.ngame.sail.dialog.SailStealDialog
import com.melnorix.user.activity.ActionDispatcher
import com.tencent.qcloud.tuicore.TUICore
import com.galviza.audiolive.common.activity.TabDialogWebViewActivity
import com.galviza.audiolive.common.adapter.TabAdapter
import com.galviza.audiolive.common.widget.LightTextViewV2
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.func.backpack.databinding.ItemEquipmentNoneBinding
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentNoneViewHolder
import com.galviza.func.family.invite.FamilyRecentContactsFragment
import com.galviza.func.lantaren.databinding.LayoutRoomThemeMineItemBinding
import com.galviza.func.lantaren.ui.roomtheme.adapter.viewholder.MineThemeViewHolder
import com.galviza.func.lantaren.ui.share.ShareRoomToFriendFragment
import com.galviza.mall.databinding.FragmentPreviewMp4Binding
import com.galviza.mall.databinding.FragmentPurchaseBinding
import com.galviza.mall.fragment.Mp4PreviewFragment
import com.galviza.mall.fragment.PurchaseDialogFragment
import com.galviza.gift.widght.VideoGiftView
import com.galviza.message.chat.ChatActivity
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import com.galviza.server.sample.MainActivity
import com.galviza.ui_component.widget.CircleImageView
import com.galviza.ui_component.widget.ProgressButton
import com.galviza.wallet.databinding.DialogPayChannelCountryBinding
import com.galviza.wallet.databinding.FragmentNewPackageBinding
import com.galviza.wallet.fragment.AristocracyCoinDialogFragment
import com.galviza.wallet.fragment.CoinsFragmentV2
import com.galviza.wallet.fragment.CoinsProductListFragment
import com.galviza.wallet.fragment.DialogPopFragment
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.NewPackageFragment
import com.galviza.wallet.fragment.PayChannelCountrySelectDialogFragment
import com.galviza.wallet.fragment.PayChannelDialogFragment
import com.galviza.wallet.fragment.RecordListFragment

/**
 * The index alone picks the branch, so target must be of the type that branch casts to. Otherwise
 * invoke throws ClassCastException, and a null target throws from the cast or the non-null
 * assertion.
 */
class BindingFactory(
    val target: Any?,
    val caseIndex: Int
) : Function0<Any?> {
    // Each case index creates one lazily provided value for its target.
    override operator fun invoke(): Any? {
        // Indexes 0 to 21 have their own branches, and any other value, negative ones included,
        // falls to the else branch.
        when (this.caseIndex) {
            // Inflates the whole layout through the fragment's own inflater with no parent view.
            0 -> return FragmentSetPasswordBinding.inflate((target as SetPasswordFragment?)!!.layoutInflater)
            1 -> {
                // Inflated with a null root and attachToRoot false, so nothing is attached here
                // and the caller places the returned root.
                val view: View = (target as Mp4PreviewFragment?)!!.layoutInflater
                    .inflate(R.layout.fragment_preview_mp4, null, false)
                // Holds the id of the first required view that is missing.
                var missingId = R.id.progress_bar
                // Children are looked up one at a time, and missingId is moved to the next id
                // before each lookup. findChildViewById returns null when the id is absent, which
                // ends the chain and falls through to the throw.
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    missingId = R.id.svga_view
                    val svgaView = ViewBindings.findChildViewById<SvgaView>(view, R.id.svga_view)
                    if (svgaView != null) {
                        missingId = R.id.video_gift_view
                        val videoGiftView = ViewBindings.findChildViewById<VideoGiftView>(view, R.id.video_gift_view)
                        if (videoGiftView != null) {
                            // Reached only when all three children exist; the root is cast to
                            // FrameLayout, so a layout with another root type throws
                            // ClassCastException.
                            return FragmentPreviewMp4Binding(view as FrameLayout, progressBar, svgaView, videoGiftView)
                        }
                    }
                }
                // Example: if progress_bar is found but svga_view is absent, missingId stays at
                // svga_view. The message then carries that id's full resource name.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val view: View = (target as PurchaseDialogFragment?)!!.layoutInflater
                    .inflate(R.layout.fragment_purchase, null, false)
                // Starts at close because the barrier lookup below does not set missingId first;
                // the else branch switches it to barrier_img when the barrier itself is missing.
                var missingId = R.id.close
                // The barrier and the title view further down must both exist for the binding to
                // be built.
                if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier_img) != null) {
                    val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
                    if (close != null) {
                        missingId = R.id.currency
                        val currency = ViewBindings.findChildViewById<ImageView>(view, R.id.currency)
                        if (currency != null) {
                            missingId = R.id.img
                            val img = ViewBindings.findChildViewById<ImageView>(view, R.id.img)
                            if (img != null) {
                                missingId = R.id.img_round
                                val imgRound = ViewBindings.findChildViewById<CircleImageView>(view, R.id.img_round)
                                if (imgRound != null) {
                                    missingId = R.id.name
                                    val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                                    if (name != null) {
                                        missingId = R.id.nickname
                                        val nickname = ViewBindings.findChildViewById<LightTextViewV2>(view, R.id.nickname)
                                        if (nickname != null) {
                                            missingId = R.id.price
                                            val price = ViewBindings.findChildViewById<TextView>(view, R.id.price)
                                            if (price != null) {
                                                missingId = R.id.purchase
                                                val purchase = ViewBindings.findChildViewById<ProgressButton>(view, R.id.purchase)
                                                if (purchase != null) {
                                                    missingId = com.appsflyer.R.id.title
                                                    if (ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title) != null) {
                                                        // Built only when every lookup above succeeded;
                                                        // eight child views are passed in the binding
                                                        // constructor's order.
                                                        return FragmentPurchaseBinding(
                                                            view as FrameLayout,
                                                            close, currency, img, imgRound, name, nickname, price, purchase
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id.barrier_img
                }
                // Same failure path as case 1, naming whichever id the chain stopped at.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            3 -> return ActivityChatBinding.inflate((target as ChatActivity?)!!.layoutInflater)
            // Delegates to a static helper on the fragment's class, passing the fragment. Cases 6,
            // 7, 9, 12, 13 and the else branch follow the same shape.
            4 -> return PaidChatAnchorRankFragment.readAuthorType((target as PaidChatAnchorRankFragment?)!!)
            5 -> {
                // When the fragment has no arguments, or they lack param_exp, the value is 0.
                val arguments: Bundle? = (target as AristocracyCoinDialogFragment?)!!.arguments
                val exp: Long
                if (arguments == null) {
                    exp = 0
                } else {
                    exp = arguments.getLong("param_exp", 0)
                }
                // Boxed into a Long because invoke returns Any?.
                return java.lang.Long.valueOf(exp)
            }
            6 -> return CoinsFragmentV2.provideLazyValue((target as CoinsFragmentV2?)!!)
            7 -> return CoinsProductListFragment.createChannelAdapter((target as CoinsProductListFragment?)!!)
            8 -> return FragmentDialogPopBinding.inflate((target as DialogPopFragment?)!!.layoutInflater)
            9 -> return FirstRechargeFragment.readPagePreRefer((target as FirstRechargeFragment?)!!)
            10 -> {
                val view: View = (target as NewPackageFragment?)!!.layoutInflater
                    .inflate(R.layout.fragment_new_package, null, false)
                // Starts at close, so if btn exists but close does not, close is reported. The
                // else branches set btn or list, whose lookups do not update missingId first.
                var missingId = R.id.close
                val btn = ViewBindings.findChildViewById<TextView>(view, R.id.btn)
                if (btn != null) {
                    val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
                    if (close != null) {
                        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                        if (list != null) {
                            missingId = R.id.logo
                            // logo and svga_bg must be present, though only btn, close, list and
                            // tvBanner are passed into the binding.
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.logo) != null) {
                                missingId = R.id.svga_bg
                                if (ViewBindings.findChildViewById<SvgaView>(view, R.id.svga_bg) != null) {
                                    missingId = R.id.tv_banner
                                    val tvBanner = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_banner)
                                    if (tvBanner != null) {
                                        // The root is cast to ConstraintLayout.
                                        return FragmentNewPackageBinding(view as ConstraintLayout, btn, close, list, tvBanner)
                                    }
                                }
                            }
                        } else {
                            missingId = R.id.list
                        }
                    }
                } else {
                    missingId = R.id.btn
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            11 -> throw IllegalStateException("no caller creates case 11") // no caller creates case 11
            12 -> return PayChannelDialogFragment.createViewModelFactory((target as PayChannelDialogFragment?)!!)
            13 -> return RecordListFragment.createViewModelFactory((target as RecordListFragment?)!!)
            14 -> {
                // Two casts in a row: target must be a RecommendChatItem, or a ClassCastException
                // is thrown before anything is started.
                val holder = target as ActiveUserHolder
                val bundle = Bundle()
                // The bundle carries chat type 1, the item's chat id and name, and a fixed source
                // tag. The activity is then started by its registered name through TUICore.
                bundle.putInt("chatType", 1)
                val item = holder as RecommendChatItem
                bundle.putString("chatId", item.chatId)
                bundle.putString("chatName", item.chatName)
                bundle.putString("from", "chat_list_recommend")
                TUICore.startActivity("TUIC2CChatActivity", bundle)
                // Returns Unit because this case performs an action instead of producing a value.
                return Unit
            }

            // The adapter gets the activity's tabs and an ActionDispatcher holding the same
            // activity with index 3.
            15 -> return TabAdapter(
                (target as TabDialogWebViewActivity).tabs,
                ActionDispatcher(target, 3)
            )

            // Binds the holder's existing itemView instead of inflating, so no new views are
            // created; case 21 does the same.
            16 -> return LayoutRoomThemeMineItemBinding.bind((target as MineThemeViewHolder?)!!.itemView)
            17 -> return ActivityServerBinding.inflate((target as MainActivity?)!!.layoutInflater)
            18 -> return FragmentShareRoomToFriendBinding.inflate((target as ShareRoomToFriendFragment?)!!.layoutInflater)
            19 -> return NgameDialogPickBinding.inflate((target as SailPickDialog?)!!.layoutInflater)
            // Returns the dialog's existing binding property instead of creating one.
            20 -> return (target as SailStealDialog?)!!.binding
            21 -> return ItemEquipmentNoneBinding.bind((target as EquipmentNoneViewHolder?)!!.itemView)
            else -> return FamilyRecentContactsFragment.createListFragment((target as FamilyRecentContactsFragment?)!!)
        }
    }

}
