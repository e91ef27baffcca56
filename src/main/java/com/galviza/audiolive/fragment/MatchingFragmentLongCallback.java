/*
 * Adapts a one-argument callback to a MatchingFragment helper. With switching_field 0, invoke
 * casts the value to Long for onRefreshTick; otherwise it unboxes a Boolean for
 * onVoiceMatchEnterResult.
 */
package com.galviza.audiolive.fragment;

import kotlin.jvm.functions.Function1;

public final class MatchingFragmentLongCallback implements Function1 {
    public final int switching_field;

    public final MatchingFragment fragment;

    public MatchingFragmentLongCallback(MatchingFragment matchingFragment, int i) {
        this.switching_field = i;
        this.fragment = matchingFragment;
    }

    @Override // kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.switching_field) {
            case 0:
                return MatchingFragment.onRefreshTick(this.fragment, (Long) value);
            default:
                // A null value here throws NullPointerException on unboxing, and a value that is
                // not a Boolean throws ClassCastException.
                return MatchingFragment.onVoiceMatchEnterResult(this.fragment, ((Boolean) value).booleanValue());
        }
    }
}
