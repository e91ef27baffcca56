package com.galviza.func.lantaren.ui.room;

import com.galviza.func.lantaren.data.RoomInfo;

import event.EnterRoomEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;


public final class LantaRenFunctionA implements Function1 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenFunctionA(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode picks the handler and fixes the argument type. For example, mode 2 needs a RoomInfo
        // and any unlisted mode needs a ValriLorUpdateEvent, or the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.forwardRocketEvent(this.activity, (EnterRoomEvent) obj);
            case 1:
                return LantaRenActivity.handleRoomUpdateEvent(this.activity, obj);
            case 2:
                LantaRenActivity lantaRenActivity_ = this.activity;
                return LantaRenActivity.handleRoomInfo((RoomInfo) obj, lantaRenActivity_);
            case 3:
                return LantaRenActivity.onListLoaded(this.activity, (List) obj);
            case 4:
                return LantaRenActivity.handleRxEvent53(this.activity, obj);
            default:
                return LantaRenActivity.handleValriLorUpdateEvent(this.activity, obj);
        }
    }
}
