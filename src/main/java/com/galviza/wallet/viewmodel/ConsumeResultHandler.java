/*
 * Reports the outcome of consuming a purchase as a consume_result event on PayViewModel. It
 * combines the result code passed at call time with the product, info, purchase and extra values
 * captured at construction.
 */
package com.galviza.wallet.viewmodel;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.galviza.wallet.api.CoinListResponse;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ConsumeResultHandler implements Function3<Object, Object, Object, Object> {

    public final PayViewModel viewModel;

    public final ProductDetails productDetails;

    public final String info;

    public final Purchase purchase;

    public final String extra;

    public ConsumeResultHandler(PayViewModel payViewModel, ProductDetails productDetails, String info, Purchase purchase, String extra) {
        this.viewModel = payViewModel;
        this.productDetails = productDetails;
        this.info = info;
        this.purchase = purchase;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first argument carries the result code, which is reported as its decimal string, so
        // a code of 7 becomes "7".
        int intValue = ((Integer) p1).intValue();
        String str = (String) p2;
        String message = (String) p3;
        ArrayList<CoinListResponse> arrayList = PayViewModel.coinList;
        PayViewModel payViewModel = this.viewModel;
        payViewModel.hashCode();
        ProductDetails productDetails = this.productDetails;
        // A null productDetails is allowed and reports a null product id. The purchase must be
        // non-null, because its token is read unconditionally.
        String productId = productDetails != null ? productDetails.getProductId() : null;
        String valueOf = String.valueOf(intValue);
        String token = this.purchase.getPurchaseToken();
        payViewModel.reportEvent("consume_result", productId, valueOf, this.info, token, this.extra, null);
        return Unit.INSTANCE;
    }
}
