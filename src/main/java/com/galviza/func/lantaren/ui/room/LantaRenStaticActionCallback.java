/*
 * Stateless voice-room action callback that passes the return code and message to
 * LantaRenActivity.onCloseSeatResult, with no activity instance.
 */
package com.galviza.func.lantaren.ui.room;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class LantaRenStaticActionCallback implements TRTCVoiceRoomCallback.ActionCallback {
    @Override
    public final void onCallback(int retCode, String retMsg) {
        LantaRenActivity.onCloseSeatResult(retCode, retMsg);
    }
}
