/*
 * Defers one of two FunFragment builders behind Function0: invoke returns
 * FunFragment.createPagerAdapter when switching_field is 0 and FunFragment.createTitles for any
 * other value, calling the helper afresh on each invoke.
 */
package com.galviza.audiolive.fragment;

import kotlin.jvm.functions.Function0;

public final class FunFragmentInvoker implements Function0 {
    public final int switching_field;

    public final FunFragment fragment;

    public FunFragmentInvoker(FunFragment funFragment, int i) {
        this.switching_field = i;
        this.fragment = funFragment;
    }

    @Override // kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return FunFragment.createPagerAdapter(this.fragment);
            default:
                return FunFragment.createTitles(this.fragment);
        }
    }
}
