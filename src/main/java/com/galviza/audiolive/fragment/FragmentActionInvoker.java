package com.galviza.audiolive.fragment;

import com.galviza.func.actcenter.ui.ActCenterActivity;
import com.galviza.func.actcenter.ui.UserEventFragment;
import com.galviza.func.family.invite.list.FamilyContactListFragment;
import com.galviza.func.family.member.MemberAllFragment;
import com.galviza.func.family.ui.FamilyCreateActivity;
import com.galviza.func.family.ui.FamilyUserListActivity;
import com.galviza.func.gonghui.ui.anchor.GuildAnchorFragment;
import com.galviza.func.match.end.ChatEndActivity;
import com.galviza.func.match.end.ChatEndFragment;
import com.galviza.func.lantaren.ui.create.CreateRoomFragment;
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 type shared by many screens. switching_field selects the action, and target must
 * be the exact class that case casts to. A mismatch is not caught at construction; invoke throws
 * ClassCastException later.
 */
public final class FragmentActionInvoker implements Function0 {
    public final int switching_field;

    public final Object target;

    public FragmentActionInvoker(Object target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case numbers only have meaning together with the int given to the constructor.
        // Renumbering or reordering them silently changes which action every existing instance
        // runs.
        switch (this.switching_field) {
            case 0:
                return FunFragment.createFragments((FunFragment) this.target);
            case 1:
                throw new IllegalStateException("no caller creates case 1");
            case 2:
                throw new IllegalStateException("no caller creates case 2");
            case 3:
                throw new IllegalStateException("no caller creates case 3");
            case 4:
                throw new IllegalStateException("no caller creates case 4");
            case 5:
                throw new IllegalStateException("no caller creates case 5");
            case 6:
                return ActCenterActivity.createFragments((ActCenterActivity) this.target);
            case 7:
                throw new IllegalStateException("no caller creates case 7");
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
                throw new IllegalStateException("no caller creates case 16");
            case 17:
                return CreateRoomFragment.createBinding((CreateRoomFragment) this.target);
            case 18:
                throw new IllegalStateException("no caller creates case 18");
            case 19:
                return InviteUserListFragment.getFromArg((InviteUserListFragment) this.target);
            case 20:
                throw new IllegalStateException("no caller creates case 20");
            case 21:
                return MiniUserCardBottomSheetDialogFragment.inflateBinding((MiniUserCardBottomSheetDialogFragment) this.target);
            case 22:
                throw new IllegalStateException("no caller creates case 22");
            case 23:
                return ShareBottomSheetDialogFragment.createBinding((ShareBottomSheetDialogFragment) this.target);
            case 24:
                throw new IllegalStateException("no caller creates case 24");
            case 25:
                throw new IllegalStateException("no caller creates case 25");
            case 26:
                throw new IllegalStateException("no caller creates case 26");
            case 27:
                throw new IllegalStateException("no caller creates case 27");
            case 28:
                throw new IllegalStateException("no caller creates case 28");
            default:
                throw new IllegalStateException("no caller creates case " + this.switching_field);
        }
    }
}
