/*
 * Kotlin one-argument function that dispatches room, reward, permission and finish events to six
 * LantaRenActivity static handlers by mode, casting the argument to the type each handler takes
 * and returning its result. A mismatched argument type throws ClassCastException before any
 * handler runs.
 */
package com.galviza.func.lantaren.ui.room;

import com.galviza.func.lantaren.data.RoomInfo;

import event.FinishEvent;
import event.RocketRewardEvent;

import kotlin.jvm.functions.Function1;

import app.lantaren.event.MicPermissionEvent;
import app.lantaren.event.RoomInfoEvent;

public final class LantaRenFunctionD implements Function1 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenFunctionD(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch casts; the default expects a FinishEvent, so an out-of-range mode given
        // another event type fails.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.forwardRocketRewardEvent(this.activity, (RocketRewardEvent) obj);
            case 1:
                return LantaRenActivity.handleRxBusEvent(this.activity, (MicPermissionEvent) obj);
            case 2:
                // Mode 2 passes the RoomInfo first and the activity second, the reverse of the
                // other branches.
                LantaRenActivity activity2 = this.activity;
                return LantaRenActivity.applyRoomInfo((RoomInfo) obj, activity2);
            case 3:
                return LantaRenActivity.handleDataFlag152(this.activity, (Boolean) obj);
            case 4:
                return LantaRenActivity.forwardRoomInfoEvent(this.activity, (RoomInfoEvent) obj);
            default:
                return LantaRenActivity.handleRxEvent70(this.activity, (FinishEvent) obj);
        }
    }
}
