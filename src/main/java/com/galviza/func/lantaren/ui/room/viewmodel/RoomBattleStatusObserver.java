/*
 * RxJava observer for one invitation status poll. It registers the poll's Disposable in the view
 * model's pendingRequests under the key it was given, and removes that entry when the poll
 * completes or fails. Each successful status is forwarded to statusEvent.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import android.text.TextUtils;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.func.lantaren.api.model.rp.BattleMatchInvitationQueryRp;

import java.util.Iterator;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class RoomBattleStatusObserver implements Observer {
    /**
     * Holds the pendingRequests key; RoomBattleStatusTimer passes the poll's start time.
     */
    public final String invitationId;
    public final RoomBattleSendInviteFragmentViewModel viewModel;

    public RoomBattleStatusObserver(RoomBattleSendInviteFragmentViewModel roomBattleSendInviteFragmentViewModel, String str) {
        this.viewModel = roomBattleSendInviteFragmentViewModel;
        this.invitationId = str;
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        Iterator<Map.Entry<String, Disposable>> it = this.viewModel.pendingRequests.entrySet().iterator();
        while (it.hasNext()) {
            // Only the first matching key is removed; TextUtils.equals also treats two nulls as
            // equal.
            if (TextUtils.equals(it.next().getKey(), this.invitationId)) {
                it.remove();
                return;
            }
        }
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable throwable) {
        onComplete();
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        ResponseEntity responseEntity = (ResponseEntity) obj;
        if (responseEntity != null && responseEntity.isSuccess()) {
            BattleMatchInvitationQueryRp battleMatchInvitationQueryRp = (BattleMatchInvitationQueryRp) responseEntity.body;
            if (battleMatchInvitationQueryRp != null) {
                // Any status other than 0 ends polling. A status of 1, for example, cancels the
                // countdown and disposes every pending poll, this one included, before the status
                // is posted. A status of 0 lets polling continue.
                if (battleMatchInvitationQueryRp.getCurrentStatus() != 0) {
                    this.viewModel.cancelCountdown();
                }
                this.viewModel.statusEvent.postValue(battleMatchInvitationQueryRp.getCurrentStatus());
            }
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.pendingRequests.put(this.invitationId, disposable);
    }
}
