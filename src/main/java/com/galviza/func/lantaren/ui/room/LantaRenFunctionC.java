/*
 * Kotlin one-argument function that hands its argument and the held activity to one of three
 * LantaRenActivity handlers chosen by mode, returning the handler's result.
 */
package com.galviza.func.lantaren.ui.room;

import event.DialogEvent;

import kotlin.jvm.functions.Function1;


public final class LantaRenFunctionC implements Function1 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenFunctionC(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 needs a DialogEvent and any unlisted mode a Long; only mode 1 passes the object
        // uncast.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.handleRxEvent84(this.activity, (DialogEvent) obj);
            case 1:
                return LantaRenActivity.handleSystemMessageEvent(this.activity, obj);
            default:
                return LantaRenActivity.handleLongResult(this.activity, (Long) obj);
        }
    }
}
