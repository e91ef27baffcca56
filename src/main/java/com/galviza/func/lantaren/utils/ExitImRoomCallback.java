package com.galviza.func.lantaren.utils;

import androidx.constraintlayout.core.motion.a_2;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class ExitImRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final long roomId;
    public final TRTCVoiceRoomCallback.ActionCallback callback;

    public ExitImRoomCallback(long j, TRTCVoiceRoomCallback.ActionCallback actionCallback) {
        this.roomId = j;
        this.callback = actionCallback;
    }

    @Override
    public final void onCallback(int i, String str) {
        a_2.b("exitIMRoomResult").itemId(String.valueOf(this.roomId)).extra(String.valueOf(i)).extra1(str).send();
        TRTCVoiceRoomCallback.ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onCallback(i, str);
        }
    }
}
