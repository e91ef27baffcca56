/*
 * Adapts InviteOnMicQueueDialogFragment to a Kotlin Function1 for two event types: caseIndex 0
 * casts the argument to InviteEvent for onQueueSizeUpdated, and any other index casts it to
 * CloseInviteEvent for onCloseInviteEvent. Each branch returns Unit.INSTANCE after its call.
 */
package com.galviza.func.lantaren.ui.invite;

import app.lantaren.event.CloseInviteEvent;
import event.InviteEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InviteResultFunction implements Function1 {
    public final InviteOnMicQueueDialogFragment fragment;
    public final int caseIndex;

    public InviteResultFunction(InviteOnMicQueueDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object p0) {
        InviteOnMicQueueDialogFragment fragment = this.fragment;
        // An argument of the other event type fails the cast with ClassCastException, so each
        // instance must be fed only its own event type.
        switch (caseIndex) {
            case 0 :
                InviteOnMicQueueDialogFragment.onQueueSizeUpdated(fragment, (InviteEvent) p0);
                return Unit.INSTANCE;
            default:
                InviteOnMicQueueDialogFragment.onCloseInviteEvent(fragment, (CloseInviteEvent) p0);
                return Unit.INSTANCE;
        }
    }
}
