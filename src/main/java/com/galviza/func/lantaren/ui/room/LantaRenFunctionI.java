/*
 * Kotlin one-argument function that passes its argument and the held activity to one of four
 * LantaRenActivity handlers by mode, covering events, pairs and errors, and returns the handler's
 * result.
 */
package com.galviza.func.lantaren.ui.room;

import event.RoomSystemEvent;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;


public final class LantaRenFunctionI implements Function1 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenFunctionI(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 passes the object uncast; modes 1, 2 and the default expect a kotlin Pair, a
        // Throwable and a RoomSystemEvent.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.handleRxEvent96(this.activity, obj);
            case 1:
                return LantaRenActivity.handlePairResult(this.activity, (Pair) obj);
            case 2:
                return LantaRenActivity.handleNewbieError120(this.activity, (Throwable) obj);
            default:
                return LantaRenActivity.handleRoomSystemEvent(this.activity, (RoomSystemEvent) obj);
        }
    }
}
