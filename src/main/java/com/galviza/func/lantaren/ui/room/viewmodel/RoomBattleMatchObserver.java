/*
 * RxJava observer that reports a request's result through RoomBattleMatchFragmentViewModel. A
 * successful response posts true to successEvent, and failures show a toast. Both completion and
 * error post 1 to completeEvent.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import com.galviza.audiolive.common.data.ResponseEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class RoomBattleMatchObserver implements Observer {
    public final RoomBattleMatchFragmentViewModel viewModel;

    public RoomBattleMatchObserver(RoomBattleMatchFragmentViewModel roomBattleMatchFragmentViewModel) {
        this.viewModel = roomBattleMatchFragmentViewModel;
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        this.viewModel.completeEvent.postValue(1);
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable throwable) {
        com.galviza.audiolive.common.utils.ToastUtils2.showNetworkError();
        this.viewModel.completeEvent.postValue(1);
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        ResponseEntity responseEntity = (ResponseEntity) obj;
        // A null response gets the generic network toast. A failed one shows its own message,
        // which ToastUtils2.show receives even when it is empty.
        if (responseEntity == null) {
            com.galviza.audiolive.common.utils.ToastUtils2.showNetworkError();
        } else if (responseEntity.isSuccess()) {
            this.viewModel.successEvent.postValue(Boolean.TRUE);
        } else {
            com.galviza.audiolive.common.utils.ToastUtils2.show(responseEntity.message);
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
    }
}
