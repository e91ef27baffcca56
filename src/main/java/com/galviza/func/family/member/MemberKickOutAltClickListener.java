/*
 * A click listener that hands a kick-out request to the member fragment. It passes the member, the
 * open bottom menu and the list item that were captured when the two-option menu was built. It
 * holds no logic of its own, so any change in behaviour belongs in the fragment's kickOut.
 */
package com.galviza.func.family.member;

import android.view.View;

import com.galviza.func.family.pop.BottomFamilyMenuFragment;

public final class MemberKickOutAltClickListener implements View.OnClickListener {
    public final MemberFragment fragment;
    public final FamilyMemberInfo member;
    public final BottomFamilyMenuFragment menu;
    public final Object item;

    public MemberKickOutAltClickListener(MemberFragment memberFragment, FamilyMemberInfo familyMemberInfo, BottomFamilyMenuFragment bottomFamilyMenuFragment, Object obj) {
        this.fragment = memberFragment;
        this.member = familyMemberInfo;
        this.menu = bottomFamilyMenuFragment;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        MemberFragment memberFragment = this.fragment;
        FamilyMemberInfo familyMemberInfo = this.member;
        BottomFamilyMenuFragment bottomFamilyMenuFragment = this.menu;
        Object obj = this.item;
        memberFragment.kickOut(familyMemberInfo, bottomFamilyMenuFragment, obj);
    }
}
