/*
 * A click listener for the promote-to-admin entry. It reads the member's user id and the
 * fragment's family id, then calls FamilyHelper.setAdmin with a MemberActionCallback built from
 * the menu, code 0, the list item and the fragment.
 */
package com.galviza.func.family.member;

import android.view.View;

import com.galviza.func.family.helper.FamilyHelper;
import com.galviza.func.family.pop.BottomFamilyMenuFragment;

public final class MemberSetAdminClickListener implements View.OnClickListener {
    public final FamilyMemberInfo member;
    public final MemberFragment fragment;
    public final BottomFamilyMenuFragment menu;
    public final Object item;

    public MemberSetAdminClickListener(MemberFragment memberFragment, FamilyMemberInfo familyMemberInfo, BottomFamilyMenuFragment bottomFamilyMenuFragment, Object obj) {
        this.member = familyMemberInfo;
        this.fragment = memberFragment;
        this.menu = bottomFamilyMenuFragment;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        // The user id and family id are read when the entry is clicked, not when the menu was
        // built.
        String userId = this.member.getUserId();
        MemberFragment fragment = this.fragment;
        FamilyHelper.setAdmin(userId, fragment.getFamilyId(), new MemberActionCallback(this.menu, 0, this.item, fragment));
    }
}
