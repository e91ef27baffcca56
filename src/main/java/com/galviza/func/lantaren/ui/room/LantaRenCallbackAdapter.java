/*
 * Lets one LantaRenActivity act as both a voice-room action callback and a soft-keyboard listener,
 * passing each event's arguments unchanged to a static handler on the activity.
 */
package com.galviza.func.lantaren.ui.room;

import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class LantaRenCallbackAdapter implements TRTCVoiceRoomCallback.ActionCallback, KeyboardUtils.OnSoftInputChangedListener {
    public final LantaRenActivity activity;

    public LantaRenCallbackAdapter(LantaRenActivity lantaRenActivity) {
        this.activity = lantaRenActivity;
    }

    @Override // com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback.ActionCallback
    public final void onCallback(int code, String str) {
        // The result code and message go straight through, so the handler sees exactly what the
        // voice-room layer reported.
        LantaRenActivity.enterIMRoom$lambda$203(this.activity, code, str);
    }

    @Override
    public final void onSoftInputChanged(int height) {
        LantaRenActivity.superOnCreate$lambda$201(this.activity, height);
    }
}
