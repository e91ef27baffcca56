/*
 * A zero-argument supplier bound to a member fragment. Type 0 returns the family id read from it,
 * and any other type returns the binding that createBinding builds.
 */
package com.galviza.func.family.member;

import kotlin.jvm.functions.Function0;

public final class MemberFragmentTaskAction implements Function0 {
    public final int type;
    public final MemberFragment fragment;

    public MemberFragmentTaskAction(MemberFragment memberFragment, int i) {
        this.type = i;
        this.fragment = memberFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return MemberFragment.readFamilyId(this.fragment);
            default:
                return MemberFragment.createBinding(this.fragment);
        }
    }
}
