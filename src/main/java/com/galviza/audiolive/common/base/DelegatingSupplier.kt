/*
 * Resolves a value for a host screen, dialog or fragment by mapping the fixed integer kind to one
 * branch of a single switch. That branch casts target to one concrete host type and hands it to a
 * helper on that type, or builds the value itself. Any kind outside 0 to 28, including negatives,
 * reaches the last branch, which expects a RoomRocketDialogFragment. A kind paired with a target
 * of another type fails with ClassCastException only when invoke runs, not at construction. Two
 * private helpers inflate a layout and check its required child views in a fixed order, naming the
 * first one absent.
 */
package com.galviza.audiolive.common.base

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.PopImMsgPkBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.CallBottomDialogFragment
import com.galviza.audiolive.common.dialog.LuckyGiftResultDetailDialog
import com.galviza.audiolive.common.dialog.NewUserRewardDialogFragment
import com.galviza.audiolive.common.dialog.TaskNotifyDialog
import com.galviza.audiolive.common.dialog.WebViewBottomSheetDialog
import com.galviza.audiolive.common.fragment.PageBaseFragment
import com.galviza.audiolive.common.helper.PkMessagePopup
import com.galviza.audiolive.common.helper.SlideInPopup
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.func.actcenter.databinding.DialogBottomTimePickerBinding
import com.galviza.func.family.FamilyMainViewModel
import com.galviza.func.family.databinding.FragmentFamilyTaskDialogBinding
import com.galviza.func.family.task.FamilyTaskDialogFragment
import com.galviza.func.lantaren.dialog.VoiceCommonDialogFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.ui_component.widget.CircleImageView

/** Supplies a value for its host; [kind] selects which host type and which value. */
class DelegatingSupplier(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : Function0<Any?> {

    /** The popup is not used; this always builds the PK message binding. */
    @Suppress("UNUSED_PARAMETER")
    constructor(activity: BaseActivity, popup: PkMessagePopup) : this(activity, 8)

    /**
     * Each call runs the selected branch again, because this class stores no result; repeated
     * invocations return whatever the helper produces at that moment.
     */
    override fun invoke(): Any? =
        when (kind) {
            // The cast is not checked against kind, so a supplier built with kind 0 around any
            // other host throws ClassCastException here.
            0 -> TransparentActivity.createBinding(target as TransparentActivity)
            1 -> CMPGoogleDialog.acceptConsent(target as CMPGoogleDialog)
            // Returns null when the fragment has no arguments bundle or the bundle has no
            // user_avatar string, so callers must accept a nullable result.
            2 -> (target as CallBottomDialogFragment).arguments?.getString("user_avatar")
            3 -> LuckyGiftResultDetailDialog.createBinding(target as LuckyGiftResultDetailDialog)
            4 -> NewUserRewardDialogFragment.createBinding(target as NewUserRewardDialogFragment)
            5 -> TaskNotifyDialog.inflateGirlBinding(target as TaskNotifyDialog)
            6 -> WebViewBottomSheetDialog.readHideClose(target as WebViewBottomSheetDialog)
            7 -> PageBaseFragment.inflateBinding(target as PageBaseFragment<*, *, *>)
            // This is the branch the secondary constructor selects by passing 8, so that
            // constructor always reaches here with a BaseActivity.
            8 -> inflatePkMessageBinding(target as BaseActivity)
            9 -> com.galviza.audiolive.common.notify.TransparentPushActivity.inflateBinding(target as com.galviza.audiolive.common.notify.TransparentPushActivity)
            10 -> com.galviza.audiolive.fragment.FindFriendsFragment.createBinding(target as com.galviza.audiolive.fragment.FindFriendsFragment)
            11 -> com.galviza.audiolive.fragment.FunFragment.inflateBinding(target as com.galviza.audiolive.fragment.FunFragment)
            12 -> com.galviza.audiolive.fragment.RoomAllFragment.inflateBinding(target as com.galviza.audiolive.fragment.RoomAllFragment)
            13 -> MatchFriendsFragment.readTypeArg(target as MatchFriendsFragment)
            // The only branch that inflates a binding inline; it uses the dialog's own
            // layoutInflater, so the dialog must be able to provide one when invoke runs.
            14 -> DialogBottomTimePickerBinding.inflate((target as com.galviza.func.actcenter.dialog.BottomSheetStartTimePickerDialog).layoutInflater)
            15 -> com.galviza.func.actcenter.ui.ActCenterActivity.fromExtra(target as com.galviza.func.actcenter.ui.ActCenterActivity)
            16 -> com.galviza.func.actcenter.ui.CreateEventActivity.showEndTimePicker(target as com.galviza.func.actcenter.ui.CreateEventActivity)
            17 -> com.galviza.func.family.invite.list.FamilyContactListFragment.readFamilyId(target as com.galviza.func.family.invite.list.FamilyContactListFragment)
            18 -> com.galviza.func.family.member.MemberAllFragment.inflateBinding(target as com.galviza.func.family.member.MemberAllFragment)
            19 -> com.galviza.func.family.member.MemberFragment.createPopWindow(target as com.galviza.func.family.member.MemberFragment)
            20 -> com.galviza.func.family.reward.ListRewardFragment.createBinding(target as com.galviza.func.family.reward.ListRewardFragment)
            21 -> inflateFamilyTaskBinding(target as FamilyTaskDialogFragment)
            22 -> com.galviza.func.family.ui.FamilyCreateActivity.inflateBinding(target as com.galviza.func.family.ui.FamilyCreateActivity)
            // A new factory is built on every call and captures the fragment's familyId as it is
            // at that moment; a later change to familyId needs a new invoke.
            23 -> FamilyMainViewModel.Factory((target as com.galviza.func.family.ui.FamilyMainFragment).familyId)
            24 -> com.galviza.func.family.ui.FamilyUserListActivity.readType(target as com.galviza.func.family.ui.FamilyUserListActivity)
            25 -> com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment.createSweetListener(target as com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment)
            26 -> com.galviza.func.match.response.CallResponseActivity.createFragment(target as com.galviza.func.match.response.CallResponseActivity)
            27 -> com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment.createViewModel(target as com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment)
            28 -> {
                // Throws if the fragment is not attached, because a null activity cannot be cast
                // to LantaRenActivity.
                val activity = (target as VoiceCommonDialogFragment).activity as LantaRenActivity
                // Scoping to the activity returns the same LantaRenViewModel instance the
                // activity and its other fragments get.
                ViewModelProvider(activity).get(LantaRenViewModel::class.java)
            }
            else -> com.galviza.func.lantaren.rocket.RoomRocketDialogFragment.createRocketViewModelFactory(target as com.galviza.func.lantaren.rocket.RoomRocketDialogFragment)
        }

    /**
     * Inflates pop_im_msg_pk with the popup root view as parent only for layout parameters;
     * attachToRoot is false, so the view is not added to that root. Twelve ids are checked in a
     * fixed order, but only seven views reach the binding. The other five are checked for presence
     * and then dropped. If bg and guideline_center exist but iv_blue does not, missingId ends as
     * iv_blue and the exception names it.
     */
    private fun inflatePkMessageBinding(activity: BaseActivity): PopImMsgPkBinding {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.pop_im_msg_pk, SlideInPopup.findRootView(activity), false)
        // Tracks the id being checked so a missing view can be reported by name.
        var missingId = R.id.bg
        // Each level sets missingId before its own lookup, so when any lookup fails the variable
        // already holds that id and outer levels do not overwrite it.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bg) != null) {
            missingId = R.id.guideline_center
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_center) != null) {
                missingId = R.id.iv_blue
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_blue) != null) {
                    missingId = R.id.iv_blue_avatar
                    // Unlike the checks above, this result is kept because the binding constructor
                    // needs the avatar view itself.
                    val blueAvatar = ViewBindings.findChildViewById<CircleImageView>(view, R.id.iv_blue_avatar)
                    if (blueAvatar != null) {
                        missingId = R.id.iv_progress
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_progress) != null) {
                            missingId = R.id.iv_red
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_red) != null) {
                                missingId = R.id.iv_red_avatar
                                val redAvatar = ViewBindings.findChildViewById<CircleImageView>(view, R.id.iv_red_avatar)
                                if (redAvatar != null) {
                                    missingId = R.id.tv_blue
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_blue) != null) {
                                        missingId = R.id.tv_blue_name
                                        val blueName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_blue_name)
                                        if (blueName != null) {
                                            missingId = R.id.tv_red
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_red) != null) {
                                                missingId = R.id.tv_red_name
                                                val redName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_red_name)
                                                if (redName != null) {
                                                    missingId = R.id.view_blue_center
                                                    val blueCenter = ViewBindings.findChildViewById<View>(view, R.id.view_blue_center)
                                                    if (blueCenter != null) {
                                                        missingId = R.id.view_red_center
                                                        val redCenter = ViewBindings.findChildViewById<View>(view, R.id.view_red_center)
                                                        if (redCenter != null) {
                                                            // Arguments must follow the binding constructor's
                                                            // parameter order, blue before red for each pair.
                                                            // The root cast throws ClassCastException if the
                                                            // layout's root element is not a ConstraintLayout.
                                                            return PopImMsgPkBinding(
                                                                view as ConstraintLayout, blueAvatar, redAvatar,
                                                                blueName, redName, blueCenter, redCenter,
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
        }
        // Reached only when a nested check failed, since the success path returns from the
        // innermost block. getResourceName gives the package:type/entry form, for example ending
        // in id/iv_blue, which is more readable than the raw integer.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Inflates with a null parent, so layout_ attributes on the XML root have no parent to supply
     * parameters and are not applied. This differs from the PK helper, which passes a root. Six
     * ids are checked and four views reach the binding.
     */
    private fun inflateFamilyTaskBinding(fragment: FamilyTaskDialogFragment): FragmentFamilyTaskDialogBinding {
        val view = fragment.layoutInflater.inflate(R.layout.fragment_family_task_dialog, null, false)
        // Tracks the id being checked so a missing view can be reported by name.
        var missingId = R.id.close
        // Kept for the binding, unlike iv, svga_bg and view_bg, which are only required to exist.
        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
        if (close != null) {
            missingId = R.id.iv
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv) != null) {
                missingId = R.id.ok
                val ok = ViewBindings.findChildViewById<TextView>(view, R.id.ok)
                if (ok != null) {
                    missingId = R.id.svga_bg
                    // The SvgaView is only checked for presence. The binding built below has no
                    // field for it, so callers needing it must look it up again.
                    if (ViewBindings.findChildViewById<SvgaView>(view, R.id.svga_bg) != null) {
                        missingId = R.id.tv_exp_r
                        val expText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_exp_r)
                        if (expText != null) {
                            missingId = R.id.view_bg
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.view_bg) != null) {
                                // The root view comes first, then close, ok and the experience
                                // text, matching the binding constructor's order; a
                                // non-ConstraintLayout root throws ClassCastException.
                                return FragmentFamilyTaskDialogBinding(view as ConstraintLayout, close, ok, expText)
                            }
                        }
                    }
                }
            }
        }
        // Same reporting rule as the PK helper: missingId names the first absent id in check
        // order, for example svga_bg when close, iv and ok were all found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
