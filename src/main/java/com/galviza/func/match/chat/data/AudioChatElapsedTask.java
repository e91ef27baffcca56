package com.galviza.func.match.chat.data;

import java.util.Objects;
import java.util.TimerTask;

/**
 * Periodic tick that publishes the current time and refetches match detail once it is stale.
 */
public final class AudioChatElapsedTask extends TimerTask {
    public final AudioChatLiveData liveData;

    public AudioChatElapsedTask(AudioChatLiveData audioChatLiveData) {
        this.liveData = audioChatLiveData;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        // This runs on the timer thread, so postValue is needed because setValue requires the main
        // thread.
        this.liveData.nowLiveData.postValue(System.currentTimeMillis());
        Objects.toString(this.liveData.nowLiveData.getValue());
        // Refetch only when the last update is older than 65 seconds and no fetch is running.
        if (this.liveData.getLastUpdateTime() <= 0 || System.currentTimeMillis() - this.liveData.getLastUpdateTime() <= 65000 || this.liveData.isLoading()) {
            // A lastUpdateTime of zero or less means no refetch. With a last update at 1000 and
            // now at 66001, the 65001 ms gap triggers a fetch.
            return;
        }
        this.liveData.fetchMatchDetail();
    }
}
