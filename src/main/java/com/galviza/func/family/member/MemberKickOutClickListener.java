/*
 * A click listener that forwards a kick-out request to the member fragment's kickOut with the
 * member, bottom menu and list item captured at menu build time. The full management menu attaches
 * this class, and it behaves the same as the listener the two-option menu uses.
 */
package com.galviza.func.family.member;

import android.view.View;

import com.galviza.func.family.pop.BottomFamilyMenuFragment;

public final class MemberKickOutClickListener implements View.OnClickListener {
    public final MemberFragment fragment;
    public final FamilyMemberInfo member;
    public final BottomFamilyMenuFragment menu;
    public final Object item;

    public MemberKickOutClickListener(MemberFragment memberFragment, FamilyMemberInfo familyMemberInfo, BottomFamilyMenuFragment bottomFamilyMenuFragment, Object obj) {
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
