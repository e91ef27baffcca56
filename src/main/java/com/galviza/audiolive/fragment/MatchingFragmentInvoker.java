/*
 * Defers one of two MatchingFragment helpers behind Function0: invoke calls enterVoiceMatchPool
 * when switching_field is 0 and createPagerAdapter for any other value, running the chosen helper
 * again on every call and returning its result.
 */
package com.galviza.audiolive.fragment;

import kotlin.jvm.functions.Function0;

public final class MatchingFragmentInvoker implements Function0 {
    public final int switching_field;

    public final MatchingFragment fragment;

    public MatchingFragmentInvoker(MatchingFragment matchingFragment, int i) {
        this.switching_field = i;
        this.fragment = matchingFragment;
    }

    @Override // kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return MatchingFragment.enterVoiceMatchPool(this.fragment);
            default:
                return MatchingFragment.createPagerAdapter(this.fragment);
        }
    }
}
