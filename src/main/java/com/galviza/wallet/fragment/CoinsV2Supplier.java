/*
 * Supplies values for CoinsFragmentV2 on demand. Invoke takes no argument and returns the result
 * of initRequestObservers$lambda$6$lambda$3 for kind 0, or of
 * initRequestObservers$lambda$6$lambda$2 for any other kind, each given the captured fragment.
 */
package com.galviza.wallet.fragment;

import kotlin.jvm.functions.Function0;

public final class CoinsV2Supplier implements Function0 {
    public final int kind;
    public final CoinsFragmentV2 fragment;

    public CoinsV2Supplier(CoinsFragmentV2 coinsFragmentV2, int i) {
        this.kind = i;
        this.fragment = coinsFragmentV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        CoinsFragmentV2 coinsFragmentV2 = this.fragment;
        switch (i) {
            case 0:
                return CoinsFragmentV2.initRequestObservers$lambda$6$lambda$3(coinsFragmentV2);
            default:
                return CoinsFragmentV2.initRequestObservers$lambda$6$lambda$2(coinsFragmentV2);
        }
    }
}
