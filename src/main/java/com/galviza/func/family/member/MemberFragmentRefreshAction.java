/*
 * A zero-argument supplier that reads from the member fragment. Type 0 yields the fragment's type
 * argument and every other type yields readIsExp, so one class serves as two separate suppliers.
 */
package com.galviza.func.family.member;

import kotlin.jvm.functions.Function0;

public final class MemberFragmentRefreshAction implements Function0 {
    public final int type;
    public final MemberFragment fragment;

    public MemberFragmentRefreshAction(MemberFragment memberFragment, int i) {
        this.type = i;
        this.fragment = memberFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return MemberFragment.getTypeArgument(this.fragment);
            default:
                return MemberFragment.readIsExp(this.fragment);
        }
    }
}
