/*
 * A click listener for the demotion entry that the member menu shows when userRole is 2. It makes
 * the same setOrdinaryMember call as the role-1 demotion, passing the member's user id and the
 * fragment's family id. Only the result callback differs: MemberRoleClearCallback writes role 0 on
 * success.
 */
package com.galviza.func.family.member;

import android.view.View;

import com.galviza.func.family.helper.FamilyHelper;
import com.galviza.func.family.pop.BottomFamilyMenuFragment;

public final class MemberSetSubAsMemberClickListener implements View.OnClickListener {
    public final FamilyMemberInfo member;
    public final MemberFragment fragment;
    public final BottomFamilyMenuFragment menu;
    public final Object item;

    public MemberSetSubAsMemberClickListener(MemberFragment memberFragment, FamilyMemberInfo familyMemberInfo, BottomFamilyMenuFragment bottomFamilyMenuFragment, Object obj) {
        this.member = familyMemberInfo;
        this.fragment = memberFragment;
        this.menu = bottomFamilyMenuFragment;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        String userId = this.member.getUserId();
        MemberFragment fragment = this.fragment;
        // The menu and list item go to the callback so it can dismiss the menu and refresh that
        // row after a true result.
        FamilyHelper.setOrdinaryMember(userId, fragment.getFamilyId(), new MemberRoleClearCallback(fragment, this.menu, this.item));
    }
}
