/*
 * TimerTask that lowers a BuffComboViewModel's combo counter by one on each run and posts the new
 * count to its LiveData. Once the count is zero or less, it cancels and clears the model's timer.
 */
package com.galviza.gift.dialog;

import java.util.Timer;
import java.util.TimerTask;

// Counts the combo down once per tick and stops the timer at zero
public final class BuffComboCountdownTask extends TimerTask {
    public final BuffComboViewModel model;

    public BuffComboCountdownTask(BuffComboViewModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        BuffComboViewModel m = model;
        m.comboCounter.decrementAndGet();
        // postValue is needed because TimerTask runs on the Timer's background thread, not the
        // main thread.
        m.comboLiveData.postValue(m.comboCounter.get());
        // Example: a counter at 1 becomes 0, 0 is posted, then the timer is cancelled and the
        // field set to null.
        if (m.comboCounter.get() <= 0) {
            Timer timer = m.timer;
            if (timer != null) {
                timer.cancel();
            }
            m.timer = null;
        }
    }
}
