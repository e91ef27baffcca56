/*
 * Handles the result of a product-details request for WalletViewModel. It always reports a getSku
 * pay event with the list size, success flag, code and message. On success it continues in the
 * view model's scope with WalletViewModel$getSkuDetails$1$1; on failure it passes -1 to the
 * callback.
 */
package com.galviza.wallet.viewmodel;

import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.q0;

public final class SkuDetailsHandler implements Function3<Object, Object, Object, Object> {

    public final Function1 callback;

    public final ArrayList skuList;

    public final WalletViewModel viewModel;

    public SkuDetailsHandler(WalletViewModel walletViewModel, ArrayList arrayList, Function1 function1) {
        this.viewModel = walletViewModel;
        this.skuList = arrayList;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean booleanValue = ((Boolean) p1).booleanValue();
        int intValue = ((Integer) p2).intValue();
        String str = (String) p3;
        HashMap<String, ProductDetails> hashMap = WalletViewModel.productDetailsCache;
        ArrayList arrayList = this.skuList;
        // For a list of three SKUs that failed with code 5, the reported values are "3", "false",
        // "5" and the message.
        WalletViewModel.reportPayEventDefaults$default(this.viewModel, "getSku", String.valueOf(arrayList.size()), String.valueOf(booleanValue), String.valueOf(intValue), str, null, 96);
        Function1 function1 = this.callback;
        WalletViewModel walletViewModel = this.viewModel;
        if (booleanValue) {
            kotlinx.coroutines.f.b(ViewModelKt.getViewModelScope(walletViewModel), q0.b, null, new WalletViewModel$getSkuDetails$1$1(walletViewModel, arrayList, intValue, function1, null), 2);
        } else {
            // -1 is the only value the callback receives directly. On success, the callback is
            // handed to the coroutine block instead.
            function1.invoke(-1);
        }
        return Unit.INSTANCE;
    }
}
