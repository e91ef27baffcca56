/*
 * Supplies values for RedDiamondsFragment without arguments. Kind 0 returns the result of
 * initWheelWrapper$lambda$13, and any other kind returns initExchangeListRv$lambda$10. Each result
 * is computed from the captured fragment at the moment invoke is called, not at construction.
 */
package com.galviza.wallet.fragment;

import kotlin.jvm.functions.Function0;

public final class RedDiamondsSupplier implements Function0 {
    public final int kind;
    public final RedDiamondsFragment fragment;

    public RedDiamondsSupplier(RedDiamondsFragment redDiamondsFragment, int i) {
        this.kind = i;
        this.fragment = redDiamondsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        RedDiamondsFragment redDiamondsFragment = this.fragment;
        switch (i) {
            case 0:
                return RedDiamondsFragment.initWheelWrapper$lambda$13(redDiamondsFragment);
            default:
                return RedDiamondsFragment.initExchangeListRv$lambda$10(redDiamondsFragment);
        }
    }
}
