/*
 * Runs one startup step chosen by taskId. Id 0 calls ConfigLoader.load, and id 1 enters the audio
 * chat room unless getMicMuted and getSpeakerMuted both return true. Ids 2 and 4 enable the
 * Facebook SDK's ModelManager and SuggestedEventsManager, and id 3 registers a user info observer
 * that is never removed. Any other id posts an AUTO_MINI_CARD StringEvent on RxBus. Each case
 * returns after its one step.
 */
package com.galviza.audiolive.common.config;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.start.App;
import com.galviza.func.match.chat.data.AudioChatManager;

import event.StringEvent;

import app.util2.RxBus;

import com.galviza.audiolive.common.helper.UserInfoLoginObserverB;

import java.util.concurrent.ThreadPoolExecutor;

public final class StartupTask implements Runnable {
    public final int taskId;

    public StartupTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                ConfigLoader.load();
                return;
            case 1:
                boolean micOpen = AudioChatManager.INSTANCE.getMicMuted();
                boolean speakOpen = AudioChatManager.INSTANCE.getSpeakerMuted();
                // Example: mic muted but speaker not gives false here, so enterRoom runs.
                if (micOpen && speakOpen) {
                } else {
                    AudioChatManager.INSTANCE.enterRoom();
                }
                return;
            case 2:
                ModelManager.enable();
                return;
            case 3:
                int dummy = App.DEFAULT_FLAG;
                // Any exception from the registration is dropped, so run still returns normally.
                try {
                    UserInfoService.INSTANCE.observeUserInfoForever(new UserInfoLoginObserverB());
                } catch (Exception exception) {
                }
                return;
            case 4:
                SuggestedEventsManager.enable();
                return;
            default:
                ThreadPoolExecutor executor = RxBus.executor;
                RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                StringEvent event = new StringEvent("AUTO_MINI_CARD", null);
                rxBus.post(event);
                return;
        }
    }
}
