/*
 * Android countdown that polls the invitation status once per interval until it runs out or is
 * cancelled. It posts -1 to statusEvent when it finishes.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import android.os.CountDownTimer;

import app.api2.ServiceFactory;
import schedulers.MainThreadScheduler;
import schedulers.AppSchedulers;
import app.api3.RoomService2;

public final class RoomBattleStatusTimer extends CountDownTimer {
    public final RoomBattleSendInviteFragmentViewModel viewModel;

    public RoomBattleStatusTimer(RoomBattleSendInviteFragmentViewModel roomBattleSendInviteFragmentViewModel, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.viewModel = roomBattleSendInviteFragmentViewModel;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.viewModel.statusEvent.postValue(-1);
    }

    // Polls the invitation status; each request is tracked under its start time.
    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        System.currentTimeMillis();
        String str = System.currentTimeMillis() + "";
        // roomId and invitationId are read at every tick, so the view model must hold them before
        // start. The query runs on the io scheduler, and its observer runs on the main thread.
        ServiceFactory.createApi(RoomService2.class).queryBattleInvitation(this.viewModel.roomId + "", this.viewModel.invitationId).subscribeOn(AppSchedulers.io).observeOn(MainThreadScheduler.get()).subscribe(new RoomBattleStatusObserver(this.viewModel, str));
    }
}
