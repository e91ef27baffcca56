package com.galviza.audiolive.common.dialog

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import bus.MessageBus
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.dialog.packet.BasePacketSentListDialogFragment
import com.galviza.audiolive.common.dialog.packet.detail.BasePacketDetailListFragment
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.func.actcenter.dialog.BottomSheetEndTimePickerDialog
import com.galviza.func.actcenter.ui.ActCenterActivity
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.actcenter.ui.TTActivityFragment
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.actcenter.ui.UserEventFragment
import com.galviza.func.family.databinding.FragmentRankRewardBinding
import com.galviza.func.family.member.MemberFragment
import com.galviza.func.family.rank.RankRewardFragment
import com.galviza.func.family.task.FamilyTaskDialogFragment
import com.galviza.func.family.ui.FamilyCreateActivity
import com.galviza.func.family.ui.FamilyUserListActivity
import com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment
import com.galviza.func.match.call.CallActivity
import com.galviza.func.match.call.CallFragment
import com.galviza.func.match.response.CallResponseActivity
import com.galviza.func.lantaren.databinding.DialogFragmentVoiceCommonBinding
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.dialog.VoiceCommonDialogFragment
import com.galviza.func.lantaren.ui.create.CreateRoomActivity
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import com.galviza.func.lantaren.ui.mate.MateFragment
import com.galviza.func.lantaren.ui.pk.CreatePkListFragment
import com.galviza.func.lantaren.ui.popwidget.ImPopFragmentBottomSheet
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.GameBottomFragment
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity
import events.EndTimeSavedEvent

/**
 * Function0 whose body is picked by [kind] and run against [target].
 */
class DialogActionDispatcher(val target: Any, val kind: Int) : () -> Any? {
    /**
     * The kind picks one branch, and the target must be of the type that branch casts to, or a
     * ClassCastException is thrown. Any kind outside 0 to 28 falls to the last branch, so an
     * unknown kind is never rejected here.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> TaskNotifyDialog.initView(target as TaskNotifyDialog)
            1 -> BasePacketSentListDialogFragment.initAdapter(target as BasePacketSentListDialogFragment)
            2 -> BasePacketDetailListFragment.initAdapter(target as BasePacketDetailListFragment)
            3 -> MatchFriendsFragment.initView(target as MatchFriendsFragment)
            // Kind 4 posts the chosen end time and then closes the sheet.
            4 -> (target as BottomSheetEndTimePickerDialog).let { pickerDialog ->
                val parts = pickerDialog.timeParts
                // The size check guards index 4, so at least five entries are needed (year, month,
                // day, hour, minute). A null or shorter array posts nothing.
                if (parts != null && parts.size > 4) {
                    // Time parts
                    val year = parts[0].toString()
                    // Only month, day, hour and minute go through padTwoDigits. The year is used
                    // as is.
                    val month = BottomSheetEndTimePickerDialog.padTwoDigits(parts[1])
                    val day = BottomSheetEndTimePickerDialog.padTwoDigits(parts[2])
                    val hour = BottomSheetEndTimePickerDialog.padTwoDigits(parts[3])
                    val minute = BottomSheetEndTimePickerDialog.padTwoDigits(parts[4])

                    // Construct time string
                    val dateString = "$year-$month-$day $hour:$minute"

                    // Broadcast the selected end time
                    MessageBus.Holder.instance.post(EndTimeSavedEvent(dateString))

                    // Log info
                    Log.d("BottomSheetEndTimePickerDialog", "timePicker save time, date: $dateString")
                }

                // This runs whether or not a time was posted, so the sheet closes even on a null
                // or short array. Allowing state loss avoids an IllegalStateException if the
                // host's state is already saved.
                pickerDialog.dismissAllowingStateLoss()
            }
            5 -> ActCenterActivity.initView(target as ActCenterActivity)
            6 -> EventDetailsActivity.initView(target as EventDetailsActivity)
            7 -> TTActivityFragment.initView(target as TTActivityFragment)
            // Kind 8 clicks the checkbox from code, so its click listener runs as if tapped. Unit
            // is returned.
            8 -> (target as UserEventDelegate.UserEventItemViewHolder).let { holder ->
                holder.binding.mLogOutCb.performClick()
                Unit
            }
            9 -> UserEventFragment.initView(target as UserEventFragment)
            10 -> MemberFragment.initView(target as MemberFragment)
            11 -> {
                // Inflate the binding, failing on the first missing child view
                val view = (target as RankRewardFragment).layoutInflater
                    .inflate(R.layout.fragment_rank_reward, null, false)
                // The missing ID moves ahead of each check, so the exception names the first child
                // not found. The order is ll_container, then sv, then title_bar.
                var missingId = R.id.ll_container
                // The children are only checked for presence. None is passed to the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_container) != null) {
                    missingId = R.id.sv
                    if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.sv) != null) {
                        missingId = R.id.title_bar
                        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.title_bar) != null) {
                            // This returns straight from invoke. The root must be a
                            // ConstraintLayout, and it was inflated with no parent, so it is not
                            // attached anywhere.
                            return FragmentRankRewardBinding(view as ConstraintLayout)
                        }
                    }
                }
                // getResourceName turns the ID into its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Kind 12 returns a Long. It is 0 when the fragment has no arguments or no "param_exp"
            // entry.
            12 -> (target as FamilyTaskDialogFragment).arguments?.getLong("param_exp", 0L) ?: 0L
            13 -> FamilyCreateActivity.init(target as FamilyCreateActivity)
            14 -> FamilyUserListActivity.init(target as FamilyUserListActivity)
            15 -> GuildAnchorListFragment.initView(target as GuildAnchorListFragment)
            16 -> CallActivity.init(target as CallActivity)
            17 -> CallFragment.init(target as CallFragment)
            18 -> CallResponseActivity.init(target as CallResponseActivity)
            // Kind 19 calls the confirm listener before dismissing, passing the dialog and 0.
            19 -> (target as MicOpenPermissionDialog).let { permissionDialog ->
                permissionDialog.params?.confirmListener?.onClick(permissionDialog.dialog, 0)

                // The dismiss still runs when the params or the listener are null. Each safe call
                // skips quietly on null.
                permissionDialog.dialog?.dismiss()
                Unit
            }
            20 -> RoomPkSettingBottomSheetDialogFragment.initView(target as RoomPkSettingBottomSheetDialogFragment)
            21 -> {
                // Inflate the binding, failing on the first missing child view
                val view = (target as VoiceCommonDialogFragment).layoutInflater
                    .inflate(R.layout.dialog_fragment_voice_common, null, false)
                // This is the same first-missing-child rule, checked in the order cancel_tv,
                // confirm_tv, iv_close, message_content.
                var missingId = R.id.cancel_tv
                val cancelTv = ViewBindings.findChildViewById<TextView>(view, R.id.cancel_tv)
                if (cancelTv != null) {
                    missingId = R.id.confirm_tv
                    val confirmTv = ViewBindings.findChildViewById<TextView>(view, R.id.confirm_tv)
                    if (confirmTv != null) {
                        missingId = R.id.iv_close
                        val closeIv = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                        if (closeIv != null) {
                            missingId = R.id.message_content
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.message_content) != null) {
                                // The argument order is close, cancel, confirm, then root.
                                // message_content is only checked, never passed.
                                return DialogFragmentVoiceCommonBinding(
                                    closeIv,
                                    cancelTv,
                                    confirmTv,
                                    view as ConstraintLayout
                                )
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            22 -> CreateRoomActivity.initView(target as CreateRoomActivity)
            23 -> InviteUserListFragment.initView(target as InviteUserListFragment)
            24 -> MateFragment.initView(target as MateFragment)
            25 -> CreatePkListFragment.initView(target as CreatePkListFragment)
            26 -> ImPopFragmentBottomSheet.initView(target as ImPopFragmentBottomSheet)
            27 -> MiniUserCardBottomSheetDialogFragment.initView(target as MiniUserCardBottomSheetDialogFragment)
            28 -> GameBottomFragment.initView(target as GameBottomFragment)
            else -> LocalMusicSelectActivity.init(target as LocalMusicSelectActivity)
        }
    }
}
