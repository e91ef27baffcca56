/*
 * Voice-room action callback that carries a boolean captured at creation and passes it, with the
 * result code and message, to one of two LantaRenActivity handlers chosen by type.
 */
package com.galviza.func.lantaren.ui.room;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class RoomActionCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final int type;
    public final LantaRenActivity activity;
    /**
     * Set once in the constructor, so every callback from one instance reports the same flag.
     */
    public final boolean enable;

    public RoomActionCallback(LantaRenActivity lantaRenActivity, int type, boolean enable) {
        this.type = type;
        this.activity = lantaRenActivity;
        this.enable = enable;
    }

    @Override // com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback.ActionCallback
    public final void onCallback(int code, String str) {
        LantaRenActivity lantaRenActivity = this.activity;
        // Type 0 goes to the IM-room entry handler, and any other type goes to the mic-button
        // status handler.
        switch (this.type) {
            case 0:
                LantaRenActivity.enterIMRoom$lambda$199(lantaRenActivity, this.enable, code, str);
                return;
            default:
                LantaRenActivity.applyMicButtonStatus$lambda$31(lantaRenActivity, this.enable, code, str);
                return;
        }
    }
}
