package com.galviza.audiolive.common.dialog.packet

import router.RouteNavigator
import com.galviza.audiolive.common.dialog.packet.detail.BasePacketDetailListFragment
import com.galviza.audiolive.common.fragment.GamePagerFragment
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.dialog.BottomSheetEndTimePickerDialog
import com.galviza.func.actcenter.ui.ActCenterActivity
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.actcenter.ui.TTActivityDialogFragment
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.family.star.FamilyStarListFragment
import com.galviza.func.family.ui.FamilyCreateActivity
import com.galviza.func.family.ui.FamilyUserListFragment
import com.galviza.func.gonghui.databinding.ItemGuildApplyUserBinding
import com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment
import com.galviza.func.gonghui.ui.apply.ApplyUserViewHolder
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment
import com.galviza.func.match.call.CallActivity
import com.galviza.func.match.call.CallFragment
import com.galviza.func.lantaren.databinding.ItemInviteUserBinding
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteOnMicDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteUserViewHolder
import com.galviza.func.lantaren.ui.mate.MateFragment
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cActivity
import family.model.RankUser

// Shared function object; [type] selects which action runs on [target].
class ActionDispatcher(
    val target: Any,
    val type: Int,
) : () -> Any? {

    /**
     * Each branch casts [target] to the type it expects; a mismatched pair throws
     * ClassCastException. Branches with no result return Unit.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> BasePacketDetailDialogFragment.viewModelFactory(
                target as BasePacketDetailDialogFragment
            )

            1 -> BasePacketSentListDialogFragment.inflateBinding(
                target as BasePacketSentListDialogFragment
            )

            2 -> BasePacketDetailListFragment.getRedInfoFromArgs(
                target as BasePacketDetailListFragment
            )

            3 -> GamePagerFragment.inflateBinding(target as GamePagerFragment)
            4 -> RoomFragment.showRechargePackAfterDelay(target as RoomFragment)
            5 -> MatchFriendsFragment.createAdapter(target as MatchFriendsFragment)
            // Yields an empty string when there are no arguments or no start time.
            6 -> {
                ((((target as BottomSheetEndTimePickerDialog).arguments))
                    ?.getString("start_time", "")).orEmpty()
            }

            7 -> ActCenterActivity.createBinding(target as ActCenterActivity)
            8 -> CreateEventActivity.showRoomChooser(
                target as CreateEventActivity
            )

            9 -> {
                val info = target as CenterEventDetailBean
                // userId may be null when the event has no creator.
                RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false")
                    .withString("userId", info.createUser?.userId)
                    .navigation()
                Unit
            }

            10 -> TTActivityDialogFragment.createBinding(
                target as TTActivityDialogFragment
            )

            11 -> {
                with(target as UserEventDelegate.UserEventItemViewHolder) {
                    // Triggers the action view's own click handling rather than repeating it here.
                    binding.actionView.performClick()
                }
                Unit
            }

            12 -> FamilyStarListFragment.inflateBinding(target as FamilyStarListFragment)
            13 -> FamilyCreateActivity.readTypeExtra(target as FamilyCreateActivity)
            14 -> {
                val rankUser = target as RankUser
                // A user id of "-1" opens no profile and returns Unit.
                if (rankUser.userId == "-1") return Unit
                AppHelper.getUIBusService()?.openUri(
                    "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=${rankUser.userId}",
                    null
                )
                Unit
            }

            15 -> FamilyUserListFragment.createDataAdapter(
                target as FamilyUserListFragment
            )

            16 -> GuildAnchorListFragment.createViewModelFactory(
                target as GuildAnchorListFragment
            )

            17 -> ItemGuildApplyUserBinding.bind(
                (target as ApplyUserViewHolder).itemView
            )

            18 -> GuildRoomFragment.inflateBinding(target as GuildRoomFragment)
            19 -> CallActivity.createViewBinding(target as CallActivity)
            20 -> CallFragment.getIsAnchorArgument(target as CallFragment)
            21 -> {
                (target as MicOpenPermissionDialog).apply {
                    // The callback receives the dialog and 0 before the dialog is dismissed, so it
                    // can still use the dialog.
                    this.params?.callback
                        ?.onClick(
                            this.dialog,
                            0,
                        )
                    // The dialog is dismissed even when no callback is set.
                    this.dialog?.dismiss()
                }
                Unit
            }

            // Yields false when there are no arguments or the flag is absent.
            22 -> {
                ((target as PurchaseRoomLockDialogFragment).arguments)
                    ?.getBoolean(
                        "isJumpToPasswordPage",
                        false,
                    ) ?: false
            }

            23 -> InviteOnMicDialogFragment.createBinding(
                target as InviteOnMicDialogFragment
            )

            24 -> ItemInviteUserBinding.bind(
                (target as InviteUserViewHolder).itemView
            )

            25 -> MateFragment.stopVoice(target as MateFragment)
            26 -> MiniUserCardBottomSheetDialogFragment.getRoomInfoValue(
                target as MiniUserCardBottomSheetDialogFragment
            )

            27 -> MusicListActivity.enableLikeMode(target as MusicListActivity)
            // Any type outside 0 to 28 falls through to the last branch, so the target must then
            // be a LantaRenC2cActivity.
            28 -> LantaRenActivity.createTrtcLantaRen(
                target as LantaRenActivity
            )

            else -> LantaRenC2cActivity.inflateBinding(
                target as LantaRenC2cActivity
            )
        }
    }
}
