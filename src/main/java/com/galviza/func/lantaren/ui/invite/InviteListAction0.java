/*
 * Adapts InviteUserListFragment to a Kotlin Function0 whose result depends on caseIndex: 0 returns
 * what getRoomInfoArg gives for the fragment, and any other index returns getMicPositionArg's
 * result, so one class covers both functions.
 */
package com.galviza.func.lantaren.ui.invite;

import kotlin.jvm.functions.Function0;

public final class InviteListAction0 implements Function0 {
    public final InviteUserListFragment fragment;
    public final int caseIndex;

    public InviteListAction0(InviteUserListFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        InviteUserListFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0: return InviteUserListFragment.getRoomInfoArg(fragment);
            default:
                return InviteUserListFragment.getMicPositionArg(fragment);
        }
    }
}
