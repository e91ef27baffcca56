package com.galviza.func.lantaren.utils;

import androidx.constraintlayout.core.motion.a_2;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class ExitRtcRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final long roomId;

    public ExitRtcRoomCallback(long j) {
        this.roomId = j;
    }

    @Override
    public final void onCallback(int i, String str) {
        a_2.b("exitRtcRoomResult").itemId(String.valueOf(this.roomId)).extra(String.valueOf(i)).extra1(str).send();
    }
}
