/*
 * Packages a two-argument handler as a Function0. invoke passes the fragment and both stored
 * arguments to MatchingFragment.onMatchButtonAction when switching_field is 0, and to
 * PayChannelDialogFragment.handlePayChannelClick for any other value.
 */
package com.galviza.audiolive.fragment;

import androidx.fragment.app.Fragment;

import com.galviza.audiolive.fragment.model.FindFriendsEnterModel;
import com.galviza.wallet.api.IProduct;
import com.galviza.wallet.data.PayChannel;
import com.galviza.wallet.fragment.PayChannelDialogFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentPairInvoker implements Function0 {
    public final int switching_field;

    public final Fragment fragment;
    /**
     * firstArg and secondArg are untyped; for branch 0 they must be a ButtonInfo and a String,
     * otherwise an IProduct and a PayChannel, or the casts in invoke throw ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;

    public FragmentPairInvoker(Fragment fragment, Object firstArg, Object secondArg, int i) {
        this.switching_field = i;
        this.fragment = fragment;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return MatchingFragment.onMatchButtonAction((MatchingFragment) this.fragment, (FindFriendsEnterModel.ButtonInfo) this.firstArg, (String) this.secondArg);
            default:
                return PayChannelDialogFragment.handlePayChannelClick((PayChannelDialogFragment) this.fragment, (IProduct) this.firstArg, (PayChannel) this.secondArg);
        }
    }
}
