/*
 * Deferred task for LantaRenActivity: mode 0 calls runResetTakingMic12, and any other mode
 * refreshes the room through the view model and, when present, the voice-room attributes.
 */
package com.galviza.func.lantaren.ui.room;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;

public final class LantaRenRunnable implements Runnable {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenRunnable(LantaRenActivity lantaRenActivity_, int mode_) {
        this.mode = mode_;
        this.activity = lantaRenActivity_;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LantaRenActivity.runResetTakingMic12(this.activity);
                return;
            default:
                LantaRenActivity lantaRenActivity = this.activity;
                // The activity's system id is read when the task runs, not when it was built, and
                // the refresh carries a fixed reason string.
                lantaRenActivity.getLantaRenViewModel().refreshRoom(lantaRenActivity.getMRoomSystemId(), "registerNetworkCallback.delay");
                TRTCVoiceRoom tRTCLantaRen = lantaRenActivity.getMTRTCLantaRen();
                // The voice-room object can be null; then only the view-model refresh happens.
                if (tRTCLantaRen != null) {
                    tRTCLantaRen.refreshAttributes(String.valueOf(lantaRenActivity.getMRoomSystemId()));
                }
                return;
        }
    }
}
