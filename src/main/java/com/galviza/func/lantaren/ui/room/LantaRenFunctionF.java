/*
 * Kotlin one-argument function that routes its argument, along with the held activity, to one of
 * five LantaRenActivity handlers chosen by mode and returns that handler's result.
 */
package com.galviza.func.lantaren.ui.room;

import com.galviza.audiolive.common.data.PkInfo;

import event.TextEvent;

import kotlin.jvm.functions.Function1;


public final class LantaRenFunctionF implements Function1 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenFunctionF(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Modes 1, 2 and 3 cast to TextEvent, PkInfo and Integer; mode 0 and the default pass the
        // object uncast, so only those two accept any type.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.handleRxEvent90(this.activity, obj);
            case 1:
                return LantaRenActivity.handleRxEvent42(this.activity, (TextEvent) obj);
            case 2:
                return LantaRenActivity.updatePkInfo(this.activity, (PkInfo) obj);
            case 3:
                return LantaRenActivity.onInitDataValue(this.activity, (Integer) obj);
            default:
                return LantaRenActivity.handleBroadcastEvent(this.activity, obj);
        }
    }
}
