/*
 * Voice-room action callback that hands the long captured at construction, the held activity and
 * the result to LantaRenActivity.handleEnterRoomResult35.
 */
package com.galviza.func.lantaren.ui.room;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class LantaRenTimedCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final LantaRenActivity activity;
    public final long time;

    public LantaRenTimedCallback(LantaRenActivity lantaRenActivity_, long j) {
        this.activity = lantaRenActivity_;
        this.time = j;
    }

    @Override
    public final void onCallback(int retCode, String retMsg) {
        LantaRenActivity.handleEnterRoomResult35(this.time, this.activity, retCode, retMsg);
    }
}
