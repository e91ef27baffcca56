/*
 * Supplies the invitation-accept hooks for RoomBattleModifyRoomInfoViewModel. It returns the refer
 * source "invitationAgree" and reports a failed modification through acceptedEvent. In onSeatSet
 * it sends agreeBattleInvitation, whose RoomBattleAcceptObserver resets the request state and
 * reloads the room.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.api2.ServiceFactory;
import schedulers.MainThreadScheduler;
import schedulers.AppSchedulers;
import app.api3.RoomService2;

import java.util.HashMap;

public class RoomBattleReceiveInviteFragmentViewModel extends RoomBattleModifyRoomInfoViewModel {
    public final MutableLiveData<Boolean> acceptedEvent = new MutableLiveData<>();

    @Override // com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleModifyRoomInfoViewModel
    @NonNull
    public final String getReferSource() {
        return "invitationAgree";
    }

    @Override // com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleModifyRoomInfoViewModel
    public final void onModifyFailed() {
        this.acceptedEvent.postValue(Boolean.TRUE);
    }

    @Override // com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleModifyRoomInfoViewModel
    public final void onSeatSet(@Nullable Long roomId, @Nullable String invitationId, @Nullable String extra) {
        HashMap hashMap = new HashMap();
        // String concatenation turns a null roomId into the text "null" rather than failing.
        hashMap.put("roomId", roomId + "");
        hashMap.put("invitationId", invitationId);
        // State 0 marks the request as started, and RoomBattleAcceptObserver posts 1 on
        // completion or error.
        this.getRequestState().postValue(0);
        // The call runs on the io scheduler, and its callbacks arrive on the main thread.
        ServiceFactory.createApi(RoomService2.class).agreeBattleInvitation(hashMap).subscribeOn(AppSchedulers.io).observeOn(MainThreadScheduler.get()).subscribe(new RoomBattleAcceptObserver(this, roomId));
    }
}
