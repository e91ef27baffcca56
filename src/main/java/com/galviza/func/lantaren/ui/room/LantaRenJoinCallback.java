/*
 * Voice-room action callback that forwards the result, with the activity and the long value
 * captured at construction, to LantaRenActivity.forwardEnterRoom.
 */
package com.galviza.func.lantaren.ui.room;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class LantaRenJoinCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final long time;
    public final LantaRenActivity lantaRenActivity;

    public LantaRenJoinCallback(LantaRenActivity lantaRenActivity_, long j) {
        this.time = j;
        this.lantaRenActivity = lantaRenActivity_;
    }

    @Override
    public final void onCallback(int retCode, String retMsg) {
        LantaRenActivity.forwardEnterRoom(this.time, this.lantaRenActivity, retCode, retMsg);
    }
}
