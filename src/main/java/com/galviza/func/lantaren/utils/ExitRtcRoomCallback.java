/*
 * Handles the result of leaving an RTC room by sending an exitRtcRoomResult report with the room
 * id, result code and message; nothing else is done with the result.
 */
package com.galviza.func.lantaren.utils;


import com.galviza.audiolive.common.report.ReportBuilder;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class ExitRtcRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final long roomId;

    public ExitRtcRoomCallback(long j) {
        this.roomId = j;
    }

    @Override
    public final void onCallback(int i, String str) {
        new ReportBuilder().eventName("exitRtcRoomResult").itemId(String.valueOf(this.roomId)).extra(String.valueOf(i)).extra1(str).send();
    }
}
