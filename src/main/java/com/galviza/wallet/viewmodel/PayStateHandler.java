/*
 * Reacts to a three-argument status callback. When the first argument is true, it asks the view
 * model's GooglePayApi to query purchases asynchronously, and an ActionDispatcher of type 2 bound
 * to the view model receives the result.
 */
package com.galviza.wallet.viewmodel;

import com.melnorix.user.activity.ActionDispatcher;
import com.galviza.wallet.api.CoinListResponse;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class PayStateHandler implements Function3<Object, Object, Object, Object> {

    public final PayViewModel viewModel;

    public PayStateHandler(PayViewModel payViewModel) {
        this.viewModel = payViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean booleanValue = ((Boolean) p1).booleanValue();
        int intValue = ((Integer) p2).intValue();
        String str = (String) p3;
        ArrayList<CoinListResponse> arrayList = PayViewModel.coinList;
        PayViewModel payViewModel = this.viewModel;
        // A false flag does nothing, and the integer code and message are not consulted in either
        // case.
        if (booleanValue) {
            payViewModel.getGooglePayApi().queryPurchasesAsync(new ActionDispatcher(payViewModel, 2));
        }
        return Unit.INSTANCE;
    }
}
