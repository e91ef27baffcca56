/*
 * Adapts a one-argument callback to a MatchingFragment helper. With switching_field 0, invoke
 * passes the value as a FindFriendsEnterModel to onMatchEnterModelChanged; any other value unboxes
 * it as a Boolean for onVoiceMatchEnterCallback.
 */
package com.galviza.audiolive.fragment;

import com.galviza.audiolive.fragment.model.FindFriendsEnterModel;

import kotlin.jvm.functions.Function1;

public final class MatchingFragmentModelCallback implements Function1 {
    public final int switching_field;

    public final MatchingFragment fragment;

    public MatchingFragmentModelCallback(MatchingFragment matchingFragment, int i) {
        this.switching_field = i;
        this.fragment = matchingFragment;
    }

    @Override // kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.switching_field) {
            case 0:
                // The cast lets a null model through to the helper, unlike the Boolean branch.
                return MatchingFragment.onMatchEnterModelChanged(this.fragment, (FindFriendsEnterModel) value);
            default:
                // Unboxing throws NullPointerException for null and ClassCastException for a value
                // that is not a Boolean.
                return MatchingFragment.onVoiceMatchEnterCallback(this.fragment, ((Boolean) value).booleanValue());
        }
    }
}
