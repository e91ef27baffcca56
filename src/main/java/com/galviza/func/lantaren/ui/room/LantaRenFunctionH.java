/*
 * Kotlin one-argument function that routes its argument and the held activity to one of six
 * LantaRenActivity handlers by mode, returning the handler's result.
 */
package com.galviza.func.lantaren.ui.room;

import com.galviza.func.lantaren.rocket.model.RocketResultModel;

import event.ForcedEvent;
import event.StringEvent;
import event.TypeTimeEvent;

import kotlin.jvm.functions.Function1;


public final class LantaRenFunctionH implements Function1 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenFunctionH(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only mode 0 passes the object uncast; modes 1 to 4 cast to RocketResultModel,
        // StringEvent, Long and TypeTimeEvent.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.routeRxBusEvent(this.activity, obj);
            case 1:
                return LantaRenActivity.handleRocketResult114(this.activity, (RocketResultModel) obj);
            case 2:
                return LantaRenActivity.handleNewbieEvent118(this.activity, (StringEvent) obj);
            case 3:
                return LantaRenActivity.handleLongUpdate(this.activity, (Long) obj);
            case 4:
                return LantaRenActivity.handleRxEvent60(this.activity, (TypeTimeEvent) obj);
            // Any mode above 4 or below 0 lands here and expects a ForcedEvent.
            default:
                return LantaRenActivity.handleRxEvent38(this.activity, (ForcedEvent) obj);
        }
    }
}
