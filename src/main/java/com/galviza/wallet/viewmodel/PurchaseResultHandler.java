/*
 * Relays a purchase result to PayViewModel.onPurchaseConsumed. It adds the extra info and product
 * details captured at construction to the result code, purchase and message supplied at call time.
 */
package com.galviza.wallet.viewmodel;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.galviza.wallet.api.CoinListResponse;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class PurchaseResultHandler implements Function3<Object, Object, Object, Object> {

    public final String extraInfo;

    public final ProductDetails productDetails;

    public final PayViewModel viewModel;

    public PurchaseResultHandler(PayViewModel payViewModel, String extraInfo, ProductDetails productDetails) {
        this.viewModel = payViewModel;
        this.extraInfo = extraInfo;
        this.productDetails = productDetails;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments arrive as result code, Purchase and message string, in that order. A wrong
        // type throws ClassCastException at these casts.
        int intValue = ((Integer) p1).intValue();
        Purchase purchase = (Purchase) p2;
        String str = (String) p3;
        ArrayList<CoinListResponse> arrayList = PayViewModel.coinList;
        PayViewModel payViewModel = this.viewModel;
        payViewModel.hashCode();
        Objects.toString(purchase);
        // The argument order differs from the constructor's: code, product details, purchase,
        // message, then extra info.
        payViewModel.onPurchaseConsumed(intValue, this.productDetails, purchase, str, this.extraInfo);
        return Unit.INSTANCE;
    }
}
