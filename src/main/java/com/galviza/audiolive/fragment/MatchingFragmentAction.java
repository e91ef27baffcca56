/*
 * Wraps a MatchingFragment action as Function0: invoke calls
 * MatchingFragment.showGenderFilterDialog when switching_field is 0 and
 * MatchingFragment.enterMatchPoolFromVoice for any other value, returning that helper's result
 * each time it is called.
 */
package com.galviza.audiolive.fragment;

import kotlin.jvm.functions.Function0;

public final class MatchingFragmentAction implements Function0 {
    public final int switching_field;

    public final MatchingFragment fragment;

    public MatchingFragmentAction(MatchingFragment matchingFragment, int i) {
        this.switching_field = i;
        this.fragment = matchingFragment;
    }

    @Override // kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return MatchingFragment.showGenderFilterDialog(this.fragment);
            default:
                return MatchingFragment.enterMatchPoolFromVoice(this.fragment);
        }
    }
}
