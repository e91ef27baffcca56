/*
 * One Kotlin Function1 class serves two event callbacks of CreatePkFragment: the selector picks
 * the handler, and the argument is cast to that handler's event type before the fragment is passed
 * along with it.
 */
package com.galviza.func.lantaren.ui.pk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lantaren.event.PkStartEvent;
import app.lantaren.event.PkMemberResult;

public final class PkFragmentFunction implements Function1 {
    public final int selector;
    public final CreatePkFragment fragment;

    public PkFragmentFunction(CreatePkFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Casts without a check, so passing anything other than a PkStartEvent under
                // selector 0 throws ClassCastException.
                CreatePkFragment.onSeatEvent(this.fragment, (PkStartEvent) obj);
                // Returns Unit.INSTANCE because Kotlin callers expect a Unit-returning lambda.
                return Unit.INSTANCE;
            default:
                CreatePkFragment.onRuleEvent(this.fragment, (PkMemberResult) obj);
                return Unit.INSTANCE;
        }
    }
}
