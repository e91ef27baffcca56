/*
 * Handles the Boolean outcome of demoting a member whose userRole was 1. On true it closes the
 * menu, sets the list item's role to 0 and refreshes that item in the list. On false it leaves the
 * menu and data untouched.
 */
package com.galviza.func.family.member;

import com.galviza.func.family.pop.BottomFamilyMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MemberRoleResetCallback implements Function1 {
    public final BottomFamilyMenuFragment menu;
    public final Object item;
    public final MemberFragment fragment;

    public MemberRoleResetCallback(MemberFragment memberFragment, BottomFamilyMenuFragment bottomFamilyMenuFragment, Object obj) {
        this.menu = bottomFamilyMenuFragment;
        this.item = obj;
        this.fragment = memberFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // Allowing state loss avoids an exception if the result arrives after the host has
            // saved its state.
            this.menu.dismissAllowingStateLoss();
            Object member = this.item;
            ((FamilyMemberInfo) member).setUserRole(0);
            // The refreshed object is the one just mutated, so no reload is needed to show role 0.
            this.fragment.getBinding().srrv.refreshItem(member);
        }
        return Unit.INSTANCE;
    }
}
