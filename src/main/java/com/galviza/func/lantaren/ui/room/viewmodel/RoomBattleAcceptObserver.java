/*
 * RxJava observer for the agreeBattleInvitation request made by
 * RoomBattleReceiveInviteFragmentViewModel.onSeatSet. It turns the response into toasts and an
 * acceptedEvent. On completion it resets the request state and reloads the room's info.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import android.text.TextUtils;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.utils.ToastUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class RoomBattleAcceptObserver implements Observer {
    public final Long roomId;
    public final RoomBattleReceiveInviteFragmentViewModel viewModel;

    public RoomBattleAcceptObserver(RoomBattleReceiveInviteFragmentViewModel roomBattleReceiveInviteFragmentViewModel, Long roomId) {
        this.viewModel = roomBattleReceiveInviteFragmentViewModel;
        this.roomId = roomId;
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        this.viewModel.getRequestState().postValue(1);
        // Only a completed request reloads the room; an error resets the state without fetching.
        this.viewModel.fetchRoomInfo(this.roomId);
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable throwable) {
        // An error shows a toast and ends the request state.
        ToastUtils2.showToastRes(R.string.net_work_error_try);
        this.viewModel.getRequestState().postValue(1);
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        ResponseEntity responseEntity = (ResponseEntity) obj;
        if (responseEntity != null) {
            // acceptedEvent fires for any non-null response, success or not. Only failures then
            // show the server message, or the generic network text when that message is empty.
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
        // A null response gets the generic error toast and no acceptedEvent.
        ToastUtils2.showToastRes(R.string.net_work_error_try);
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
    }
}
