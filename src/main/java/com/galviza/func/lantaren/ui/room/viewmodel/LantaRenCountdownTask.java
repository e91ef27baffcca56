/*
 * Timer task that counts the view model's seatCounter down by one per run and posts the new value
 * to inviteLive. Once the count goes below 0, it cancels countdownTimer and clears it.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import java.util.Timer;
import java.util.TimerTask;

public final class LantaRenCountdownTask extends TimerTask {
    public final LantaRenViewModel viewModel;

    public LantaRenCountdownTask(LantaRenViewModel lantaRenViewModel) {
        this.viewModel = lantaRenViewModel;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        LantaRenViewModel lantaRenViewModel = this.viewModel;
        lantaRenViewModel.seatCounter.decrementAndGet();
        lantaRenViewModel.inviteLive.postValue(Integer.valueOf(lantaRenViewModel.seatCounter.get()));
        // For example, from 1 a run posts 0 and keeps going; the next run posts -1 and then stops
        // the timer, so observers see -1 just before it stops.
        if (lantaRenViewModel.seatCounter.get() < 0) {
            Timer timer = lantaRenViewModel.countdownTimer;
            if (timer != null) {
                timer.cancel();
            }
            lantaRenViewModel.countdownTimer = null;
        }
    }
}
