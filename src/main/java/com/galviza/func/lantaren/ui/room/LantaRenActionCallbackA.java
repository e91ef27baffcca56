/*
 * Receives a voice-room action result and forwards the return code and message, together with the
 * held activity, to one of two LantaRenActivity static handlers chosen by mode.
 */
package com.galviza.func.lantaren.ui.room;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class LantaRenActionCallbackA implements TRTCVoiceRoomCallback.ActionCallback {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenActionCallbackA(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override
    public final void onCallback(int retCode, String retMsg) {
        // Mode 0 goes to handleRoomActionResult; any other value goes to
        // handleCreateRoomResult192.
        switch (this.mode) {
            case 0:
                LantaRenActivity.handleRoomActionResult(this.activity, retCode, retMsg);
                return;
            default:
                LantaRenActivity.handleCreateRoomResult192(this.activity, retCode, retMsg);
                return;
        }
    }
}
