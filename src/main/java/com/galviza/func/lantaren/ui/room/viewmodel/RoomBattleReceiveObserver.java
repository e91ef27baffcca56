/*
 * RxJava observer that maps a response for RoomBattleReceiveInviteFragmentViewModel into toasts
 * and acceptedEvent, and sets its request state to 1 on completion. Unlike
 * RoomBattleAcceptObserver, it reloads no room info and does nothing on error.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import android.text.TextUtils;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.utils.ToastUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class RoomBattleReceiveObserver implements Observer {
    public final RoomBattleReceiveInviteFragmentViewModel viewModel;

    public RoomBattleReceiveObserver(RoomBattleReceiveInviteFragmentViewModel roomBattleReceiveInviteFragmentViewModel) {
        this.viewModel = roomBattleReceiveInviteFragmentViewModel;
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        this.viewModel.getRequestState().postValue(1);
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable throwable) {
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        ResponseEntity responseEntity = (ResponseEntity) obj;
        if (responseEntity != null) {
            // Any non-null response fires acceptedEvent before its success is checked. A failure
            // then toasts the server message, or the generic retry text if that message is empty.
            this.viewModel.acceptedEvent.postValue(Boolean.TRUE);
            if (responseEntity.isSuccess()) {
                return;
            }
            if (!TextUtils.isEmpty(responseEntity.message)) {
                ToastUtils2.showToastText(responseEntity.message);
                return;
            } else {
                ToastUtils2.showToastRes(R.string.net_work_error_try);
                return;
            }
        }
        // Reached only for a null response, which toasts the generic text without firing
        // acceptedEvent.
        ToastUtils2.showToastRes(R.string.net_work_error_try);
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
    }
}
