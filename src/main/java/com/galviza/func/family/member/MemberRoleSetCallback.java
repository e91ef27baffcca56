/*
 * Handles the Boolean outcome of a deputy-head promotion. On true it closes the menu, writes role
 * 2 into the list item and refreshes that item. On false it does nothing, so a failed request
 * leaves the menu open.
 */
package com.galviza.func.family.member;

import com.galviza.func.family.pop.BottomFamilyMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MemberRoleSetCallback implements Function1 {
    public final BottomFamilyMenuFragment menu;
    public final Object item;
    public final MemberFragment fragment;

    public MemberRoleSetCallback(MemberFragment memberFragment, BottomFamilyMenuFragment bottomFamilyMenuFragment, Object obj) {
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
            ((FamilyMemberInfo) member).setUserRole(2);
            // Role 2 is written before the refresh, so the redrawn row already reflects the
            // promotion.
            this.fragment.getBinding().srrv.refreshItem(member);
        }
        return Unit.INSTANCE;
    }
}
