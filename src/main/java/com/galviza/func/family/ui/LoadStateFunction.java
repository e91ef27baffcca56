/*
 * One-argument function with no captured state, whose behavior depends on the kind code alone.
 * Kind 0 maps a paging LoadStates to its refresh state, and any other kind passes a Throwable to
 * FamilyCreateFragment.onError and returns Unit.
 */
package com.galviza.func.family.ui;

import kotlin.Unit;
import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

public final class LoadStateFunction implements Function1 {
    public final int kind;

    public LoadStateFunction(int kind) {
        this.kind = kind;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Only the refresh state is taken, so prepend and append states are ignored by
                // whoever collects this result.
                return ((LoadStates) obj).getRefresh();
            default:
                FamilyCreateFragment.onError((Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
