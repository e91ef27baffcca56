/*
 * Drives a sent battle invitation. RoomBattleStatusTimer polls its status into statusEvent, and
 * RoomBattleStatusObserver tracks each poll's Disposable in pendingRequests. cancelCountdown stops
 * the timer and disposes outstanding polls, either when the view model is cleared or when a
 * non-zero status arrives. sendInvite issues cancelBattleInvitation for the same invitation and
 * reports through completeEvent and successEvent. Both paths read invitationId and roomId, so
 * those must be set first.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api2.ServiceFactory;
import com.galviza.audiolive.common.data.ResponseEntity;
import io.reactivex.disposables.Disposable;
import schedulers.MainThreadScheduler;
import io.reactivex.Observer;
import schedulers.AppSchedulers;
import app.api3.RoomService2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RoomBattleSendInviteFragmentViewModel extends ViewModel {
    public RoomBattleStatusTimer countDownTimer;
    public String invitationId;
    public long roomId;
    public final MutableLiveData<Integer> completeEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> successEvent = new MutableLiveData<>();
    /**
     * Starts at 0. The status observer posts server statuses, and the timer posts -1 when it runs
     * out.
     */
    public final MutableLiveData<Integer> statusEvent = new MutableLiveData<>(0);
    /**
     * Keys are the poll start-time strings from RoomBattleStatusTimer. An entry leaves when its
     * poll ends or on cancelCountdown.
     */
    public final HashMap<String, Disposable> pendingRequests = new HashMap<>();

    public final void cancelCountdown() {
        // With no timer, pending polls are left as they are and only the field is reset.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            Iterator<Map.Entry<String, Disposable>> it = this.pendingRequests.entrySet().iterator();
            while (it.hasNext()) {
                Disposable value = it.next().getValue();
                if (value != null && !value.isDisposed()) {
                    value.dispose();
                }
                // Removal must go through the iterator; removing through the map during the loop
                // would throw ConcurrentModificationException.
                it.remove();
            }
        }
        this.countDownTimer = null;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        cancelCountdown();
    }

    public final void sendInvite() {
        // 0 marks the request as started, and onComplete or onError posts 1.
        this.completeEvent.postValue(0);
        HashMap hashMap = new HashMap();
        hashMap.put("invitationId", this.invitationId);
        // A roomId of 0, the field default, is sent as "0".
        hashMap.put("roomId", this.roomId + "");
        ServiceFactory.createApi(RoomService2.class).cancelBattleInvitation(hashMap).subscribeOn(AppSchedulers.io).observeOn(MainThreadScheduler.get()).subscribe(new Observer() {
            @Override // io.reactivex.Observer
            public final void onComplete() {
                RoomBattleSendInviteFragmentViewModel.this.completeEvent.postValue(1);
            }

            @Override // io.reactivex.Observer
            public final void onError(Throwable throwable) {
                com.galviza.audiolive.common.utils.ToastUtils2.showNetworkError();
                RoomBattleSendInviteFragmentViewModel.this.completeEvent.postValue(1);
            }

            @Override // io.reactivex.Observer
            public final void onNext(Object obj) {
                ResponseEntity responseEntity = (ResponseEntity) obj;
                if (responseEntity == null) {
                    com.galviza.audiolive.common.utils.ToastUtils2.showNetworkError();
                } else if (responseEntity.isSuccess()) {
                    RoomBattleSendInviteFragmentViewModel.this.successEvent.postValue(Boolean.TRUE);
                } else {
                    com.galviza.audiolive.common.utils.ToastUtils2.show(responseEntity.message);
                }
            }

            @Override // io.reactivex.Observer
            public final void onSubscribe(Disposable disposable) {
            }
        });
    }
}
