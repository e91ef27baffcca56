/*
 * Kotlin one-argument function that forwards its argument and the held activity to one of three
 * LantaRenActivity handlers by mode and returns the handler's result.
 */
package com.galviza.func.lantaren.ui.room;

import com.galviza.audiolive.common.data.PkInfo;

import kotlin.jvm.functions.Function1;

import app.lantaren.event.FirstLoadEvent;

public final class LantaRenFunctionE implements Function1 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenFunctionE(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 needs a FirstLoadEvent and any unlisted mode a PkInfo; only mode 1 passes the
        // object uncast.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.onRxBusRoomEvent(this.activity, (FirstLoadEvent) obj);
            case 1:
                return LantaRenActivity.handleTextUpdateEvent(this.activity, obj);
            default:
                return LantaRenActivity.handlePkInfo(this.activity, (PkInfo) obj);
        }
    }
}
