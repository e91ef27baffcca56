/*
 * Adapts LantaRenActivity static handlers to two callback shapes. As a voice-room ActionCallback
 * it forwards a result to handleSwitchSeatResult, and as an ActionConsumer it routes each value to
 * one of four handlers by mode. The untyped target is cast on every call, so its runtime class
 * must suit the interface the instance is invoked through.
 */
package com.galviza.func.lantaren.ui.room;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import functions.ActionConsumer;

public final class LantaRenCallbackDispatcher implements TRTCVoiceRoomCallback.ActionCallback, ActionConsumer {
    public final Object target;
    public final int mode;

    /**
     * One constructor serves both roles, so the caller must pair the target object with the
     * interface it will be registered under.
     */
    public LantaRenCallbackDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onCallback(int retCode, String retMsg) {
        // Ignores mode and needs a LantaRenActivity target; any other target type throws
        // ClassCastException here.
        LantaRenActivity.handleSwitchSeatResult((LantaRenActivity) this.target, retCode, retMsg);
    }

    @Override
    public void accept(Object data) {
        // Modes 1 to 3 need a LantaRenFunctionB target. Mode 0 and any other value fall to the
        // default and need a LantaRenFunctionG.
        switch (this.mode) {
            case 1:
                LantaRenActivity.onRxBusEvent((LantaRenFunctionB) this.target, data);
                return;
            case 2:
                LantaRenActivity.acceptRxEvent41((LantaRenFunctionB) this.target, data);
                return;
            case 3:
                LantaRenActivity.dispatchRoomRxEvent((LantaRenFunctionB) this.target, data);
                return;
            default:
                LantaRenActivity.onOtherLiveDataEvent((LantaRenFunctionG) this.target, data);
                return;
        }
    }
}
