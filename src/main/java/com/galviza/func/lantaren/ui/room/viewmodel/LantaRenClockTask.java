/*
 * Timer task that posts the current time in ms to lastRefreshTimeLive on each run, using postValue
 * because a TimerTask runs off the main thread.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import java.util.TimerTask;

public final class LantaRenClockTask extends TimerTask {
    public final LantaRenViewModel viewModel;

    public LantaRenClockTask(LantaRenViewModel lantaRenViewModel) {
        this.viewModel = lantaRenViewModel;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.viewModel.lastRefreshTimeLive.postValue(Long.valueOf(System.currentTimeMillis()));
    }
}
