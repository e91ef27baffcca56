/*
 * A Boolean result callback that forwards the outcome, together with the menu, fragment and list
 * item, to the fragment's onKickOutRefreshResult. It returns whatever that handler returns.
 */
package com.galviza.func.family.member;

import com.galviza.func.family.pop.BottomFamilyMenuFragment;

import kotlin.jvm.functions.Function1;

public final class MemberMenuToggleCallback implements Function1 {
    public final BottomFamilyMenuFragment menu;
    public final MemberFragment fragment;
    public final Object item;

    public MemberMenuToggleCallback(MemberFragment memberFragment, BottomFamilyMenuFragment bottomFamilyMenuFragment, Object obj) {
        this.menu = bottomFamilyMenuFragment;
        this.fragment = memberFragment;
        this.item = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the unboxing throws.
        return MemberFragment.onKickOutRefreshResult(this.menu, this.fragment, this.item, ((Boolean) obj).booleanValue());
    }
}
