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
        // Returns at once, and the event is handled later in a coroutine. That coroutine runs on
        // the view model's scope, so it does not run once that scope is cancelled.
        kotlinx.coroutines.f.b(ViewModelKt.getViewModelScope(payViewModel), null, null, new PayViewModel$1$1(payViewModel, payResultEvent, null), 3);
        return Unit.INSTANCE;
    }
}
