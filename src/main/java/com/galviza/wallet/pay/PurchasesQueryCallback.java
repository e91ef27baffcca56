/*
 * Forwards a purchases-query result (billing result plus purchase list), together with the stored
 * two-argument callback, to GooglePayApi$queryPurchases$1.onPurchasesResult.
 */
package com.galviza.wallet.pay;

import com.android.billingclient.api.h;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class PurchasesQueryCallback {

    public final Function2 callback;

    public PurchasesQueryCallback(Function2 callback) {
        this.callback = callback;
    }

    public final void onQueryPurchases(h billingResult, List list) {
        GooglePayApi$queryPurchases$1.onPurchasesResult(this.callback, billingResult, list);
    }
}
