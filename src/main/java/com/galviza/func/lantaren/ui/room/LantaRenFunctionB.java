/*
 * Kotlin one-argument function that routes an event object, together with the held activity, to
 * one of six LantaRenActivity static handlers by mode and returns that handler's result.
 */
package com.galviza.func.lantaren.ui.room;

import event.ActiveStateEvent;
import event.ChatAckEvent;
import event.UserIdsEvent;

import kotlin.jvm.functions.Function1;

import app.data.model.TaskGift;

public final class LantaRenFunctionB implements Function1{
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenFunctionB(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0, 3, 4 and the default cast the argument to ActiveStateEvent, TaskGift,
        // ChatAckEvent and UserIdsEvent; a mismatched type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.handleActiveStateEvent(this.activity, (ActiveStateEvent) obj);
            case 1:
                // Modes 1 and 2 pass the object uncast, leaving any type check to the handler.
                return LantaRenActivity.routeRxBusUpdate(this.activity, obj);
            case 2:
                return LantaRenActivity.forwardValriLorEvent(this.activity, obj);
            case 3:
                return LantaRenActivity.handleTaskGift(this.activity, (TaskGift) obj);
            case 4:
                return LantaRenActivity.forwardChatAckEvent(this.activity, (ChatAckEvent) obj);
            default:
                return LantaRenActivity.forwardUserIdsEvent(this.activity, (UserIdsEvent) obj);
        }
    }
}
