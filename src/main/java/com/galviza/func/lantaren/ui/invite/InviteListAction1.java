/*
 * Adapts InviteUserListFragment to a Kotlin Function0: caseIndex 0 returns what performSearch
 * gives for the fragment, and every other index returns createListener's result. The fragment is
 * fixed at construction and handed to the static method on each call.
 */
package com.galviza.func.lantaren.ui.invite;

import kotlin.jvm.functions.Function0;

public final class InviteListAction1 implements Function0 {
    public final InviteUserListFragment fragment;
    public final int caseIndex;

    public InviteListAction1(InviteUserListFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        InviteUserListFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0: return InviteUserListFragment.performSearch(fragment);
            default:
                return InviteUserListFragment.createListener(fragment);
        }
    }
}
