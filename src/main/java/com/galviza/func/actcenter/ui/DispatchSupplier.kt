/*
 * Produces a value on demand from an untyped target and an integer selector. invoke casts the
 * target to the type tied to that selector and returns what it yields, such as a view binding, a
 * view-model factory, a fragment argument or a list of views. Branches run only for their side
 * effects return Unit. Nothing is cached, so every call inflates, reads or runs its work again. A
 * selector outside 0–28 falls into the final branch, and a target of the wrong type throws a
 * ClassCastException.
 */
package com.galviza.func.actcenter.ui

import com.galviza.func.family.databinding.ActivityFamilyMainBinding
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galviza.audiolive.common.widget.SweetImageView
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.join.JoinFamilyAllFragment
import com.galviza.func.family.join.JoinFamilyParentFragment
import com.galviza.func.family.rank.FamilyRankFragment
import com.galviza.func.family.star.FamilyStarFragment
import com.galviza.func.family.task.FamilyTaskFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.gonghui.databinding.ItemGuildAnchorBinding
import com.galviza.func.gonghui.ui.anchor.GuildAnchorViewHolder
import com.galviza.func.gonghui.ui.invite.InviteAgencyFragment
import com.galviza.func.match.call.CallFragment
import com.galviza.func.match.end.ChatEndFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.lantaren.databinding.WidgetRocketProgressBinding
import com.galviza.func.lantaren.dialog.GameCoinsTipDialogFragment
import com.galviza.func.lantaren.dialog.NewbieSeedResultDialogFragment
import com.galviza.func.lantaren.rocket.RocketProgressView
import com.galviza.func.lantaren.ui.invite.InviteOnMicTabDialogFragment
import com.galviza.func.lantaren.ui.pk.CreatePkFragment
import com.galviza.func.lantaren.ui.pk.PkResultDialogFragment
import com.galviza.func.lantaren.ui.popwidget.GiftRecordListFragment
import com.galviza.func.lantaren.ui.popwidget.RankBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorCustomizeFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.room.GameBottomFragment
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity

/**
 * As a Function0 it can be passed anywhere a () -> Any? is expected. Callers must cast the result
 * themselves.
 */
class DispatchSupplier(val target: Any, val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (selector) {

            0 -> {
                (target as CreateEventActivity).submitEvent()
            }
            1 -> {
                (target as EventDetailsActivity).showDeleteMenu()
            }
            // performClick returns a Boolean; the explicit Unit below makes the branch yield Unit
            // instead of that Boolean.
            2 -> {
                (target as UserEventDelegate.UserEventItemViewHolder).binding.root.performClick()
                Unit
            }
            3 -> {
                BackpackListFragment.createViewModelFactory(target as BackpackListFragment)
            }
            4 -> {
                (target as JoinFamilyAllFragment).index
            }
            5 -> {
                JoinFamilyParentFragment.createBannerWidget(target as JoinFamilyParentFragment)
            }
            6 -> {
                (target as FamilyRankFragment).param1
            }
            7 -> {
                (target as FamilyStarFragment).arguments?.getString("familyId")
            }
            8 -> {
                (target as FamilyTaskFragment).createViewModelFactory()
            }
            9 -> {
                // Inflates a new binding on every call, using the activity's inflater and no
                // parent view.
                ActivityFamilyMainBinding.inflate((target as FamilyMainActivity).layoutInflater)
            }
            10 -> {
                // Binds to the holder's existing itemView, so no inflation happens here.
                ItemGuildAnchorBinding.bind((target as GuildAnchorViewHolder).itemView)
            }
            11 -> {
                (target as InviteAgencyFragment).arguments?.getString("guildId")
            }
            12 -> {
                (target as CallFragment).getRoomIdArgument()
            }
            13 -> {
                (target as ChatEndFragment).recordId
            }
            14 -> {
                (target as RadioButton).isChecked = false
            }
            15 -> {
                (target as CallResponseFragment).c2cCallEvent
            }
            16 -> {
                GameCoinsTipDialogFragment.lazyInit(target as GameCoinsTipDialogFragment)
            }
            17 -> {
                NewbieSeedResultDialogFragment.lazyInit(target as NewbieSeedResultDialogFragment)
            }
            18 -> {
                val progressView = target as RocketProgressView
                // The layout is inflated without a parent, so its root layout parameters are not
                // applied; the caller has to attach the root.
                val root = LayoutInflater.from(progressView.context)
                    .inflate(com.soldaren.melnorix.R.layout.widget_rocket_progress, null, false)
                // Id of the child that is checked; reported if it is missing
                var id = com.soldaren.melnorix.R.id.fl_bg
                // fl_bg and tv_value_start are only checked for presence; neither is passed to the
                // binding constructor.
                if (ViewBindings.findChildViewById<FrameLayout>(root, com.soldaren.melnorix.R.id.fl_bg) != null) {
                    id = com.soldaren.melnorix.R.id.iv_fg
                    val ivFg = ViewBindings.findChildViewById<AppCompatImageView>(root, com.soldaren.melnorix.R.id.iv_fg)
                    if (ivFg != null) {
                        id = com.soldaren.melnorix.R.id.iv_thumb
                        val ivThumb = ViewBindings.findChildViewById<SweetImageView>(root, com.soldaren.melnorix.R.id.iv_thumb)
                        if (ivThumb != null) {
                            id = com.soldaren.melnorix.R.id.progress_bg
                            val progressBg = ViewBindings.findChildViewById<AppCompatImageView>(root, com.soldaren.melnorix.R.id.progress_bg)
                            if (progressBg != null) {
                                id = com.soldaren.melnorix.R.id.tv_lv
                                val tvLv = ViewBindings.findChildViewById<AppCompatTextView>(root, com.soldaren.melnorix.R.id.tv_lv)
                                if (tvLv != null) {
                                    id = com.soldaren.melnorix.R.id.tv_progress
                                    val tvProgress = ViewBindings.findChildViewById<TextView>(root, com.soldaren.melnorix.R.id.tv_progress)
                                    if (tvProgress != null) {
                                        id = com.soldaren.melnorix.R.id.tv_value_end
                                        val tvValueEnd = ViewBindings.findChildViewById<TextView>(root, com.soldaren.melnorix.R.id.tv_value_end)
                                        if (tvValueEnd != null) {
                                            id = com.soldaren.melnorix.R.id.tv_value_start
                                            if (ViewBindings.findChildViewById<TextView>(root, com.soldaren.melnorix.R.id.tv_value_start) != null) {
                                                // Assumes the layout's root is a ConstraintLayout;
                                                // any other root type throws a ClassCastException
                                                // here.
                                                return WidgetRocketProgressBinding(
                                                    root as ConstraintLayout,
                                                    ivFg, ivThumb, progressBg, tvLv, tvProgress, tvValueEnd
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName returns the full "package:type/entry" name of the missing id.
                val resourceName = root.resources.getResourceName(id)
                // A missing child view makes this branch throw instead of returning null, so
                // callers never get a partial binding.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            19 -> {
                InviteOnMicTabDialogFragment.readRoomInfo(target as InviteOnMicTabDialogFragment)
            }
            20 -> {
                CreatePkFragment.createBinding(target as CreatePkFragment)
            }
            21 -> {
                val fragment = target as PkResultDialogFragment
                // The list holds the eight seat views in order, so index 0 is seat1 and index 7 is
                // seat8.
                listOf(
                    fragment.binding.seat1, fragment.binding.seat2, fragment.binding.seat3,
                    fragment.binding.seat4, fragment.binding.seat5, fragment.binding.seat6,
                    fragment.binding.seat7, fragment.binding.seat8
                )
            }
            22 -> {
                (target as GiftRecordListFragment).inflateBinding()
            }
            23 -> {
                RankBottomSheetDialogFragment.readRefer(target as RankBottomSheetDialogFragment)
            }
            24 -> {
                ShareBottomSheetDialogFragment.createRoomInfo(target as ShareBottomSheetDialogFragment)
            }
            25 -> {
                ValriLorCustomizeFragment.createBinding(target as ValriLorCustomizeFragment)
            }
            26 -> {
                ValriLorEnterFragment.createBinding(target as ValriLorEnterFragment)
            }
            27 -> {
                ValriLorFragment.hideResult(target as ValriLorFragment)
            }
            28 -> {
                GameBottomFragment.readRoomSystemId(target as GameBottomFragment)
            }
            else -> {
                // Every selector not matched above ends here, so an unknown selector needs a
                // LocalMusicSelectActivity target.
                LocalMusicSelectActivity.toggleSelectAll(target as LocalMusicSelectActivity)
            }
        }
    }
}
