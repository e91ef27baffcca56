/*
 * Turns selections in the coin product screen into calls on CoinsProductListFragment. Kind 0
 * handles a chosen CoinsPayChannelData through onPayChannelSelected. Any other kind handles a
 * chosen CoinProductData through onProductSelected. The handler's return value is passed back
 * unchanged as the function result.
 */
package com.galviza.wallet.fragment;

import com.galviza.wallet.data.CoinProductData;
import com.galviza.wallet.data.CoinsPayChannelData;

import kotlin.jvm.functions.Function1;

public final class CoinsProductFunction implements Function1 {
    public final int kind;
    public final CoinsProductListFragment fragment;

    public CoinsProductFunction(CoinsProductListFragment coinsProductListFragment, int i) {
        this.kind = i;
        this.fragment = coinsProductListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        CoinsProductListFragment coinsProductListFragment = this.fragment;
        switch (i) {
            case 0:
                return CoinsProductListFragment.onPayChannelSelected(coinsProductListFragment, (CoinsPayChannelData) obj);
            default:
                return CoinsProductListFragment.onProductSelected(coinsProductListFragment, (CoinProductData) obj);
        }
    }
}
