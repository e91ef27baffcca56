/*
 * A click listener for the demotion entry that the member menu shows when userRole is 1. It calls
 * FamilyHelper.setOrdinaryMember with the member's user id and the fragment's family id. Its
 * MemberRoleResetCallback, on success, writes role 0 to the list item and refreshes it.
 */
package com.galviza.func.family.member;

import android.view.View;

import com.galviza.func.family.helper.FamilyHelper;
import com.galviza.func.family.pop.BottomFamilyMenuFragment;

public final class MemberSetAsMemberClickListener implements View.OnClickListener {
    public final FamilyMemberInfo member;
    public final MemberFragment fragment;
    public final BottomFamilyMenuFragment menu;
    public final Object item;

    public MemberSetAsMemberClickListener(MemberFragment memberFragment, FamilyMemberInfo familyMemberInfo, BottomFamilyMenuFragment bottomFamilyMenuFragment, Object obj) {
        this.member = familyMemberInfo;
        this.fragment = memberFragment;
        this.menu = bottomFamilyMenuFragment;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        String userId = this.member.getUserId();
        MemberFragment fragment = this.fragment;
        // Both ids are read at click time, and the callback carries the list item rather than
        // member.
        FamilyHelper.setOrdinaryMember(userId, fragment.getFamilyId(), new MemberRoleResetCallback(fragment, this.menu, this.item));
    }
}
