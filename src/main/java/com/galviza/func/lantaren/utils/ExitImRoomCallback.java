/*
 * Wraps an exit action callback so that each result is first sent as an exitIMRoomResult report
 * with the room id, result code and message, then passed to the wrapped callback.
 */
package com.galviza.func.lantaren.utils;


import com.galviza.audiolive.common.report.ReportBuilder;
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
        new ReportBuilder().eventName("exitIMRoomResult").itemId(String.valueOf(this.roomId)).extra(String.valueOf(i)).extra1(str).send();
        TRTCVoiceRoomCallback.ActionCallback actionCallback = this.callback;
        // When no wrapped callback was given, the report is still sent and nothing else happens.
        if (actionCallback != null) {
            actionCallback.onCallback(i, str);
        }
    }
}
