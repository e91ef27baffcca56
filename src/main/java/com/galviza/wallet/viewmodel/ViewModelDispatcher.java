/*
 * Routes a three-argument result callback by a type chosen at construction, using two captured
 * objects whose meaning depends on that type. Type 0 passes a ResponseEntity and an
 * AristocracyViewModel, with the flag, code and message, to
 * AristocracyViewModel$initAristocracyList$1.invokeSuspendLambda and returns its result. Any other
 * type treats the objects as a WalletViewModel and a SKU list, reports a getSku event and, only on
 * success, continues in the view model's scope.
 */
package com.galviza.wallet.viewmodel;

import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.ProductDetails;
import com.galviza.audiolive.common.data.ResponseEntity;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlinx.coroutines.q0;

public final class ViewModelDispatcher implements Function3<Object, Object, Object, Object> {

    public final int type;

    public final Object first;

    public final Object second;

    /**
     * first and second must match the casts of the branch that type selects. A mismatch throws
     * ClassCastException at invoke time, not here.
     */
    public ViewModelDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // Type 0 handles the aristocracy list result, any other type the SKU query result.
        switch (type) {
            case 0:
                return AristocracyViewModel$initAristocracyList$1.invokeSuspendLambda((ResponseEntity) first, (AristocracyViewModel) second, ((Boolean) p1).booleanValue(), ((Integer) p2).intValue(), (String) p3);
            default:
                WalletViewModel walletViewModel = (WalletViewModel) first;
                List list = (List) second;
                boolean booleanValue = ((Boolean) p1).booleanValue();
                int intValue = ((Integer) p2).intValue();
                String str = (String) p3;
                HashMap<String, ProductDetails> hashMap = WalletViewModel.productDetailsCache;
                WalletViewModel.reportPayEventDefaults$default(walletViewModel, "getSku", String.valueOf(list.size()), String.valueOf(booleanValue), String.valueOf(intValue), str, null, 96);
                // On failure nothing is done beyond the event, since this branch has no callback
                // to notify.
                if (booleanValue) {
                    kotlinx.coroutines.f.b(ViewModelKt.getViewModelScope(walletViewModel), q0.b, null, new WalletViewModel$getSku$1$1(walletViewModel, list, intValue, null), 2);
                }
                return Unit.INSTANCE;
        }
    }
}
