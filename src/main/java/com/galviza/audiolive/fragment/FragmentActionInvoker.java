/*
 * Wraps one no-argument action as a Kotlin Function0 so a single class can stand in for many
 * screens. invoke picks a static helper by switching_field, casts target to that screen's type and
 * returns the helper's result. Values 0 to 28 each select their own helper, and any other value
 * falls to RoomThemeCustomFragment.createThemeInfo. Both fields are fixed at construction, and the
 * selected helper runs again on every call, so repeated invokes repeat its work.
 */
package com.galviza.audiolive.fragment;

import com.galviza.audiolive.fragment.friend.MatchFriendsFragment;
import com.galviza.func.actcenter.ui.ActCenterActivity;
import com.galviza.func.actcenter.ui.CreateEventActivity;
import com.galviza.func.actcenter.ui.UserEventFragment;
import com.galviza.func.family.invite.list.FamilyContactListFragment;
import com.galviza.func.family.member.MemberAllFragment;
import com.galviza.func.family.ui.FamilyCreateActivity;
import com.galviza.func.family.ui.FamilyUserListActivity;
import com.galviza.func.gonghui.ui.anchor.GuildAnchorFragment;
import com.galviza.func.match.end.ChatEndActivity;
import com.galviza.func.match.end.ChatEndFragment;
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment;
import com.galviza.func.lantaren.ui.create.CreateRoomFragment;
import com.galviza.func.lantaren.ui.invite.InviteOnMicQueueDialogFragment;
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment;
import com.galviza.func.lantaren.ui.mate.MateDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cActivity;
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogGiftFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleContributionRankDialogFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog;
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionInvoker implements Function0 {
    /**
     * Selects the branch in invoke; a number outside 0 to 28 is routed to the
     * RoomThemeCustomFragment helper, where a target of another type fails the cast.
     */
    public final int switching_field;

    /**
     * Must match the type cast in the branch that switching_field picks; a mismatch throws
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object target;

    /**
     * The constructor takes the target first and the selector second, the reverse of the field
     * order, so callers must pass arguments in this order.
     */
    public FragmentActionInvoker(Object target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch returns whatever its helper returns, so the result's type depends on
        // switching_field, and callers must know which branch they built to cast the result.
        switch (this.switching_field) {
            // Branches 0 to 5 reach classes in this package and its friend subpackage, 6 to 12
            // reach activity center and family screens, and 13 onward reach guild, match-end and
            // room screens.
            case 0:
                return FunFragment.createFragments((FunFragment) this.target);
            case 1:
                return MatchingFragment.startMatchingFromVoice((MatchingFragment) this.target);
            case 2:
                return RoomAllFragment.createBannerWidget((RoomAllFragment) this.target);
            case 3:
                return RoomFragment.openFirstRechargePage((RoomFragment) this.target);
            case 4:
                return TotalRankFragment.inflateBinding((TotalRankFragment) this.target);
            case 5:
                return MatchFriendsFragment.readReferArg((MatchFriendsFragment) this.target);
            case 6:
                return ActCenterActivity.createFragments((ActCenterActivity) this.target);
            case 7:
                return CreateEventActivity.showRoomSelector((CreateEventActivity) this.target);
            case 8:
                return UserEventFragment.createViewModelFactory((UserEventFragment) this.target);
            case 9:
                return FamilyContactListFragment.readType((FamilyContactListFragment) this.target);
            case 10:
                return MemberAllFragment.readFamilyId((MemberAllFragment) this.target);
            case 11:
                return FamilyCreateActivity.createViewModelFactory((FamilyCreateActivity) this.target);
            case 12:
                return FamilyUserListActivity.createViewModelFactory((FamilyUserListActivity) this.target);
            case 13:
                return GuildAnchorFragment.createBinding((GuildAnchorFragment) this.target);
            case 14:
                return ChatEndActivity.createViewBinding((ChatEndActivity) this.target);
            case 15:
                return ChatEndFragment.readOtherInfoPublic((ChatEndFragment) this.target);
            case 16:
                return RoomRocketDialogFragment.createBinding((RoomRocketDialogFragment) this.target);
            case 17:
                return CreateRoomFragment.createBinding((CreateRoomFragment) this.target);
            case 18:
                return InviteOnMicQueueDialogFragment.cancelQueueAndUpdate((InviteOnMicQueueDialogFragment) this.target);
            case 19:
                return InviteUserListFragment.getFromArg((InviteUserListFragment) this.target);
            // Unlike the other branches, this one does its work inline: it calls load with null on
            // the view model and returns Unit.INSTANCE as the Function0 result.
            case 20:
                ((MateDialogFragment) this.target).getViewModel().load(null);
                return Unit.INSTANCE;
            case 21:
                return MiniUserCardBottomSheetDialogFragment.inflateBinding((MiniUserCardBottomSheetDialogFragment) this.target);
            case 22:
                return RoomInfoBottomSheetDialogFragment.readFirstPos((RoomInfoBottomSheetDialogFragment) this.target);
            case 23:
                return ShareBottomSheetDialogFragment.createBinding((ShareBottomSheetDialogFragment) this.target);
            case 24:
                return LantaRenC2cActivity.readFromRoomId((LantaRenC2cActivity) this.target);
            case 25:
                return ExitRoomDialogGiftFragment.inflateBinding((ExitRoomDialogGiftFragment) this.target);
            case 26:
                return RoomBattleContributionRankDialogFragment.readBattleId((RoomBattleContributionRankDialogFragment) this.target);
            case 27:
                return RoomBattleInvitationSearchFragment.readRoomId((RoomBattleInvitationSearchFragment) this.target);
            case 28:
                return RoomBattleSendInvitationDialog.remainingTimeOf((RoomBattleSendInvitationDialog) this.target);
            // Every value not listed above lands here, including negative numbers.
            default:
                return RoomThemeCustomFragment.createThemeInfo((RoomThemeCustomFragment) this.target);
        }
    }
}
