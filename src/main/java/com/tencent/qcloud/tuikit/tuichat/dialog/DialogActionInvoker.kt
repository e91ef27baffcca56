/*
 * Turns a target object and an integer case index into one deferred action, exposed as a
 * zero-argument function returning Any?. Most cases cast the target to the class that case expects
 * and forward it to a static helper on that class, returning the helper's result unchanged. A few
 * cases do the work inline: they build view bindings by inflating a layout and looking up each
 * required child, read a room id from fragment arguments, or turn date picker indices into a date
 * filter. The inline binding builders throw NullPointerException naming the first required child
 * they cannot find, and index 27 or higher throws IllegalStateException.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.tencent.qcloud.tuikit.tuichat.R as TuiChatR
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding
import com.galviza.audiolive.common.databinding.DialogInviteMicV2Binding
import com.galviza.audiolive.common.databinding.FragmentPhotoDisplayBinding
import com.galviza.audiolive.common.databinding.FragmentUserProfileBottomMenuBinding
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding
import com.galviza.audiolive.common.dialog.CommonBottomSheetDataPickerDialog
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.dialog.InviteMicDialog
import com.galviza.audiolive.common.dialog.PhotoDisPlayDialogFragment
import com.galviza.audiolive.common.dialog.UserProfileBottomMenuFragment
import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.dialog.packet.detail.BasePacketDetailListFragment
import com.galviza.audiolive.common.fragment.GameFragment
import com.galviza.audiolive.common.fragment.SelectGenderFragment
import com.galviza.audiolive.common.widget.EffectsHeaderView
import com.galviza.func.actcenter.databinding.DialogBottomTimePickerBinding
import com.galviza.func.actcenter.dialog.BottomSheetEndTimePickerDialog
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.family.join.JoinFamilyRecFragment
import com.galviza.func.family.member.MemberSelectFragment
import com.galviza.func.family.star.FamilyStarListFragment
import com.galviza.func.family.ui.FamilyUserListFragment
import com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment
import com.galviza.func.gonghui.ui.join.JoinAgencyFragment
import com.galviza.func.match.call.CallFragment
import com.galviza.func.match.end.ChatEndFragment
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.rocket.RocketResultDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteOnMicDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteOnMicQueueDialogFragment
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.galviza.func.lantaren.ui.mate.MateDialogViewModel
import com.galviza.func.lantaren.ui.newbie.helper.NewbieTaskViewHelper
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.ui_component.widget.CircleImageView
import app.newbie.FloatingViewManager
import java.util.GregorianCalendar

/**
 * Both constructor values are fixed at creation, so every invoke runs the same branch on the same
 * target; the cast in that branch throws ClassCastException if target is not the class that index
 * expects.
 */
class DialogActionInvoker(val target: Any, val caseIndex: Int) : () -> Any? {
    /**
     * Returns the helper's result, a new binding, a Long or null for most cases; only case 2
     * reaches the final return and yields Unit.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Forwards the cast dialog to its static helper and returns whatever that helper
                // returns.
                return MessageChatTaskDialog.runNextTask(target as MessageChatTaskDialog)
            }

            1 -> {
                return MainActivity.createBinding(target as MainActivity)
            }

            2 -> {
                // Turns the picker's selected indices into a date, hands it to the listener's
                // fragment view model as a filter, then closes the dialog.
                val dialog = (target as CommonBottomSheetDataPickerDialog)
                val indices = dialog.indices
                var year = 0
                val month: Int
                val day: Int
                // The indices are used only when at least three are present, read as year, then a
                // 1-based month, then a day; otherwise year, month and day all stay 0.
                if (indices != null && indices.size > 2) {
                    if (indices[1] > 9) {
                        indices[1].toString()
                    }
                    year = indices[0]
                    month = indices[1]
                    day = indices[2]
                } else {
                    day = 0
                    month = 0
                }
                // The filter step is skipped when params or its listener is null, but the dialog
                // is still dismissed below.
                val params = dialog.params
                if (params != null) {
                    params.listener?.run {
                        // GregorianCalendar counts months from zero, so the month index is shifted
                        // down by one: indices [y, 3, 15] become GregorianCalendar(y, 2, 15), the
                        // fifteenth of March.
                        fragment.viewModel.filterByDate(
                            GregorianCalendar(
                                year,
                                month - 1,
                                day
                            ).time
                        )
                    }
                }
                // The state-loss-tolerant dismiss closes the dialog even when its host has already
                // saved instance state, where a plain dismiss would throw.
                dialog.dismissAllowingStateLoss()
            }

            3 -> {
                // Forwards to the class's static helper and returns its result directly.
                return GameLevelDialogFragment.collectYesterdayReward(target as GameLevelDialogFragment)
            }

            4 -> {
                // The layout is inflated with no parent and no attachment, so the root view stands
                // alone until the binding's user places it.
                val view = (target as PhotoDisPlayDialogFragment).layoutInflater
                    .inflate(TuiChatR.layout.fragment_photo_display, null, false)
                // missingId always holds the id currently being checked, so if a lookup fails the
                // exception below names that exact child.
                var missingId = R.id.iv_close
                val closeView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_close)
                if (closeView != null) {
                    // The close view was found, so the next required id becomes the one reported
                    // on failure.
                    missingId = TuiChatR.id.iv_image
                    val imageView = ViewBindings.findChildViewById<CircleImageView>(view, TuiChatR.id.iv_image)
                    if (imageView != null) {
                        // The binding is returned only after both children are found; the root is
                        // cast to ConstraintLayout, so a different root type in the layout throws
                        // ClassCastException.
                        return FragmentPhotoDisplayBinding(closeView, view as ConstraintLayout, imageView)
                    }
                }
                // Reached only when a lookup returned null; the resource name turns the numeric id
                // into a readable message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            5 -> {
                // Builds the invite binding by hand, checking required children in a fixed order
                // so the first missing one is reported.
                val view = (target as InviteMicDialog).layoutInflater
                    .inflate(TuiChatR.layout.dialog_invite_mic_v2, null, false)
                var missingId = R.id.cl_content
                // cl_content, cl_out, iv_bg and tv_tv are checked for presence only; they are not
                // passed to the binding constructor.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_content) != null) {
                    missingId = TuiChatR.id.cl_out
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, TuiChatR.id.cl_out) != null) {
                        missingId = R.id.iv_bg
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bg) != null) {
                            missingId = R.id.iv_close
                            val closeView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                            if (closeView != null) {
                                missingId = R.id.iv_header
                                val headerView =
                                    ViewBindings.findChildViewById<EffectsHeaderView>(view, R.id.iv_header)
                                if (headerView != null) {
                                    missingId = R.id.sfl
                                    // sfl is an included layout, so its root is looked up as a
                                    // plain View and bound with its own binding class.
                                    val sflView = ViewBindings.findChildViewById<View>(view, R.id.sfl)
                                    if (sflView != null) {
                                        // The nested binding is created before the remaining
                                        // checks, so it is discarded if a later child is missing.
                                        val markAllBinding = AutoItemMarkAllBinding.bind(sflView)
                                        missingId = TuiChatR.id.tv_accept
                                        val acceptView =
                                            ViewBindings.findChildViewById<TextView>(view, TuiChatR.id.tv_accept)
                                        if (acceptView != null) {
                                            missingId = TuiChatR.id.tv_dl_tips
                                            val tipsView =
                                                ViewBindings.findChildViewById<TextView>(view, TuiChatR.id.tv_dl_tips)
                                            if (tipsView != null) {
                                                missingId = R.id.tv_name
                                                val nameView =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                                                if (nameView != null) {
                                                    missingId = R.id.tv_refuse
                                                    val refuseView =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_refuse)
                                                    if (refuseView != null) {
                                                        missingId = TuiChatR.id.tv_tv
                                                        // Because the checks nest, any null here or above
                                                        // skips every check below it and falls through to
                                                        // the throw.
                                                        if (ViewBindings.findChildViewById<TextView>(
                                                                view,
                                                                TuiChatR.id.tv_tv
                                                            ) != null
                                                        ) {
                                                            missingId = R.id.user_age
                                                            val ageView =
                                                                ViewBindings.findChildViewById<View>(view, R.id.user_age)
                                                            if (ageView != null) {
                                                                // user_age is also an included layout and gets its
                                                                // own nested binding, passed to the outer binding
                                                                // last.
                                                                val ageBinding = UserItemAgeCommonBinding.bind(ageView)
                                                                // The argument order must match the binding
                                                                // constructor: root, close, header, nested mark
                                                                // binding, accept, tips, name, refuse, then nested
                                                                // age binding.
                                                                return DialogInviteMicV2Binding(
                                                                    view as ConstraintLayout,
                                                                    closeView,
                                                                    headerView,
                                                                    markAllBinding,
                                                                    acceptView,
                                                                    tipsView,
                                                                    nameView,
                                                                    refuseView,
                                                                    ageBinding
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
                        }
                    }
                }
                // Shared failure path for every lookup above; missingId was last set just before
                // the check that failed.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            6 -> {
                // Same pattern as the photo binding, but the layout's root is a FrameLayout.
                val view = (target as UserProfileBottomMenuFragment).layoutInflater
                    .inflate(TuiChatR.layout.fragment_user_profile_bottom_menu, null, false)
                // The menu list is checked first, so a layout missing both children reports
                // rv_menu.
                var missingId = TuiChatR.id.rv_menu
                val menuView = ViewBindings.findChildViewById<RecyclerView>(view, TuiChatR.id.rv_menu)
                if (menuView != null) {
                    missingId = R.id.tv_cancel
                    val cancelView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
                    if (cancelView != null) {
                        // The root cast to FrameLayout throws ClassCastException if the layout
                        // root type differs.
                        return FragmentUserProfileBottomMenuBinding(view as FrameLayout, menuView, cancelView)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            7 -> {
                // Each of these single-call cases forwards the cast target to a static helper on
                // its class and returns the helper's result as Any?.
                return BasePacketDetailDialogFragment.inflateBinding(target as BasePacketDetailDialogFragment)
            }

            8 -> {
                return LuckyPacketSentFragment.inflateBinding(target as LuckyPacketSentFragment)
            }

            9 -> {
                // Forwards the cast fragment and returns whatever owner object the helper gives
                // back.
                return BasePacketDetailListFragment.parentViewModelStoreOwner(target as BasePacketDetailListFragment)
            }

            10 -> {
                // Forwards to the fragment's static helper; a new adapter is built on each invoke
                // unless the helper caches one.
                return GameFragment.createGameAdapter(target as GameFragment)
            }

            11 -> {
                return SelectGenderFragment.inflateBinding(target as SelectGenderFragment)
            }

            12 -> {
                // Inflates the generated binding from the dialog's own inflater; unlike cases 4 to
                // 6, no manual child checks are needed here.
                return DialogBottomTimePickerBinding.inflate((target as BottomSheetEndTimePickerDialog).layoutInflater)
            }

            13 -> {
                // Forwards the activity to its static helper; the result is returned even if the
                // caller ignores it.
                return CreateEventActivity.showStartTimePicker(target as CreateEventActivity)
            }

            14 -> {
                return JoinFamilyRecFragment.createBinding(target as JoinFamilyRecFragment)
            }

            15 -> {
                return MemberSelectFragment.createBinding(target as MemberSelectFragment)
            }

            16 -> {
                // Forwards to the fragment's helper and returns the factory it produces for view
                // model creation.
                return FamilyStarListFragment.createViewModelFactory(target as FamilyStarListFragment)
            }

            17 -> {
                return FamilyUserListFragment.createBinding(target as FamilyUserListFragment)
            }

            18 -> {
                // Forwards to the fragment's static helper and returns the value it reads.
                return GuildAnchorListFragment.readType(target as GuildAnchorListFragment)
            }

            19 -> {
                return JoinAgencyFragment.inflateBinding(target as JoinAgencyFragment)
            }

            20 -> {
                // Forwards to the fragment's static helper and returns the argument value it
                // reads.
                return CallFragment.getUserAvatarArgument(target as CallFragment)
            }

            21 -> {
                return ChatEndFragment.readIsStarter(target as ChatEndFragment)
            }

            22 -> {
                // The room id comes straight from the fragment's arguments bundle rather than
                // through a helper.
                val args = (target as PurchaseRoomLockDialogFragment).arguments
                return if (args != null) {
                    // Bundle.getLong returns 0 when the key is absent, so null means only that the
                    // fragment has no arguments at all.
                    args.getLong("roomId")
                } else null
            }

            23 -> {
                // Forwards the cast bottom sheet to its static helper and returns that helper's
                // result.
                return RoomPkSettingBottomSheetDialogFragment.runTurnOpponentAction(
                    target as RoomPkSettingBottomSheetDialogFragment
                )
            }

            24 -> {
                // Forwards to the dialog's static helper and returns its model.
                return RocketResultDialogFragment.readModel(target as RocketResultDialogFragment)
            }

            25 -> {
                // Cases 25 and 26 call helpers with the same name on two different dialog classes,
                // so the index alone decides which cast applies.
                return InviteOnMicDialogFragment.readMicPosition(target as InviteOnMicDialogFragment)
            }

            26 -> {
                return InviteOnMicQueueDialogFragment.readMicPosition(target as InviteOnMicQueueDialogFragment)
            }

            // no caller creates case 27 (this version's mate dialog keeps no room, target user or
            // source fields to hand to the view model's factory)
            27 -> throw IllegalStateException("no caller creates case 27")

            // no caller creates case 28 (this version's FloatingViewManager keeps no current
            // manager or float window, and the posted task class is not in the tree)
            28 -> throw IllegalStateException("no caller creates case 28")

            // no caller creates the other cases (this version's mini user card has no setListeners)
            else -> throw IllegalStateException("no caller creates case $caseIndex")
        }
        // Only case 2 reaches this line, because every other branch returns or throws.
        return Unit
    }

}
