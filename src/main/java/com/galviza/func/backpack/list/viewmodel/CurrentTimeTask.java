/*
 * TimerTask that, each time its Timer fires it, stamps the view model's lastUpdateTimeLiveData
 * with the current wall-clock time in milliseconds.
 */
package com.galviza.func.backpack.list.viewmodel;

import java.util.Objects;
import java.util.TimerTask;

public final class CurrentTimeTask extends TimerTask {

    public final BackpackListViewModel viewModel;

    public CurrentTimeTask(BackpackListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // postValue is used rather than setValue because a Timer runs its tasks on a background
        // thread, and LiveData delivers posted values on the main thread.
        viewModel.lastUpdateTimeLiveData.postValue(System.currentTimeMillis());
        Objects.toString(viewModel.lastUpdateTimeLiveData.getValue());
    }
}
