/*
 * Receives a PayResultEvent and hands it to PayViewModel.onPaySuccess inside a coroutine launched
 * on the view model's scope, so the handler runs under that scope's lifecycle rather than on the
 * caller's stack.
 */
package com.galviza.wallet.viewmodel;

import androidx.lifecycle.ViewModelKt;

import com.galviza.wallet.api.CoinListResponse;

import java.util.ArrayList;

import event.PayResultEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayInitCallback implements Function1 {
    public final PayViewModel viewModel;

    public PayInitCallback(PayViewModel payViewModel) {
        this.viewModel = payViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PayResultEvent payResultEvent = (PayResultEvent) obj;
        ArrayList<CoinListResponse> arrayList = PayViewModel.coinList;
        PayViewModel payViewModel = this.viewModel;
        // The coroutine uses the default start mode and an empty extra context, so invoke can
        // return before onPaySuccess has run.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(payViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> { payViewModel.onPaySuccess(payResultEvent); return Unit.INSTANCE; });
        return Unit.INSTANCE;
    }
}
