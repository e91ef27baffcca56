/*
 * On each timer run, posts the current wall-clock time in milliseconds to a LiveData on the view
 * model given at construction. kind 0 targets PkTimerViewModel.getCurrentTime(), and any other
 * kind targets LantaRenC2cViewModel.getStartTimeLive(). Because postValue hands the value to the
 * main thread, run() can execute on the Timer's own thread.
 */
package com.galviza.func.lantaren.ui.pk.viewmodel;

import androidx.lifecycle.ViewModel;

import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cViewModel;

import java.util.Objects;
import java.util.TimerTask;

/**
 * 向ViewModel推送当前时间
 */
public final class TimeTickTask extends TimerTask {

    @Override
    public final void run() {
        // kind 0 requires a PkTimerViewModel and any other kind a LantaRenC2cViewModel; a
        // mismatched pair throws ClassCastException on the first tick.
        if (kind == 0) {
            PkTimerViewModel barViewModel = (PkTimerViewModel) this.viewModel;
            barViewModel.getCurrentTime().postValue(System.currentTimeMillis());
            Objects.toString(barViewModel.getCurrentTime().getValue());
        } else {
            LantaRenC2cViewModel c2cViewModel = (LantaRenC2cViewModel)viewModel;
            c2cViewModel.getStartTimeLive().postValue(System.currentTimeMillis());
            Objects.toString(c2cViewModel.getStartTimeLive().getValue());

        }
    }

    public final ViewModel viewModel;
    public final int kind;

    public TimeTickTask(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
