/*
 * Wraps two CoinsFragment handlers as Function1. Kind 0 feeds a Boolean to
 * initViewModelObservers$lambda$1, and any other kind feeds a CoinListResponse to
 * initRequestObservers$lambda$5. The second handler takes the response first and the fragment
 * second, the reverse order of the first.
 */
package com.galviza.wallet.fragment;

import com.galviza.wallet.api.CoinListResponse;

import kotlin.jvm.functions.Function1;

public final class CoinsFunction1 implements Function1 {
    public final int kind;
    public final CoinsFragment fragment;

    public CoinsFunction1(CoinsFragment coinsFragment, int i) {
        this.kind = i;
        this.fragment = coinsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        CoinsFragment coinsFragment = this.fragment;
        switch (i) {
            case 0:
                return CoinsFragment.initViewModelObservers$lambda$1(coinsFragment, (Boolean) obj);
            default:
                return CoinsFragment.initRequestObservers$lambda$5((CoinListResponse) obj, coinsFragment);
        }
    }
}
