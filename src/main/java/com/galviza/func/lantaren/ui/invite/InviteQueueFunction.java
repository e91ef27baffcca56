/*
 * Adapts InviteOnMicQueueDialogFragment to a Kotlin Function1: caseIndex 0 passes the argument as
 * a MicQueueEvent to handleQueueStatus, and any other index unboxes it as an Integer for
 * onQueueUpResult. Both branches return Unit.INSTANCE, the value Kotlin expects from a
 * Unit-returning lambda.
 */
package com.galviza.func.lantaren.ui.invite;

import app.lantaren.event.MicQueueEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InviteQueueFunction implements Function1 {
    public final InviteOnMicQueueDialogFragment fragment;
    public final int caseIndex;

    public InviteQueueFunction(InviteOnMicQueueDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked") @Override
    public final Object invoke(Object p0) {
        InviteOnMicQueueDialogFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                InviteOnMicQueueDialogFragment.handleQueueStatus(fragment, (MicQueueEvent) p0);
                return Unit.INSTANCE;
            default:
                // A null argument throws NullPointerException on unboxing.
                InviteOnMicQueueDialogFragment.onQueueUpResult(fragment, ((Integer) p0).intValue());
                return Unit.INSTANCE;
        }
    }
}
