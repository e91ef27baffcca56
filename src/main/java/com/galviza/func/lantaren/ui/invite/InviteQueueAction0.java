/*
 * Adapts InviteOnMicQueueDialogFragment to a Kotlin Function0: caseIndex 0 returns what
 * onQueueUpClicked gives for the fragment, and any other index returns initLazyValue's result.
 */
package com.galviza.func.lantaren.ui.invite;

import kotlin.jvm.functions.Function0;

public final class InviteQueueAction0 implements Function0 {
    public final InviteOnMicQueueDialogFragment fragment;
    public final int caseIndex;

    public InviteQueueAction0(InviteOnMicQueueDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        InviteOnMicQueueDialogFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                return InviteOnMicQueueDialogFragment.onQueueUpClicked(fragment);
            // Covers every index but 0, negative values included.
            default:
                return InviteOnMicQueueDialogFragment.initLazyValue(fragment);
        }
    }
}
