/*
 * Adapts two request-result callbacks of CoinsFragment to Function1. Kind 0 passes the value as a
 * String to initRequestObservers$lambda$3. Any other kind passes it as a PayResultEvent to
 * initRequestObservers$lambda$4. Either way, whatever the handler returns is returned.
 */
package com.galviza.wallet.fragment;

import kotlin.jvm.functions.Function1;

import event.PayResultEvent;

public final class CoinsFunction implements Function1 {
    public final int kind;
    public final CoinsFragment fragment;

    public CoinsFunction(CoinsFragment coinsFragment, int i) {
        this.kind = i;
        this.fragment = coinsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        CoinsFragment coinsFragment = this.fragment;
        switch (i) {
            case 0:
                return CoinsFragment.initRequestObservers$lambda$3(coinsFragment, (String) obj);
            default:
                return CoinsFragment.initRequestObservers$lambda$4(coinsFragment, (PayResultEvent) obj);
        }
    }
}
