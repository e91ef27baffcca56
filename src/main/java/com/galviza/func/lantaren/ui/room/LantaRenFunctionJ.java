/*
 * Kotlin one-argument function that forwards user, room, PK and emoji data with the held activity
 * to one of five LantaRenActivity handlers by mode and returns the handler's result.
 */
package com.galviza.func.lantaren.ui.room;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.func.lantaren.data.RoomInfo;

import event.EmojiEvent;
import event.UserIdNicknameEvent;

import kotlin.jvm.functions.Function1;

import app.lantaren.event.PkStartEvent;

public final class LantaRenFunctionJ implements Function1 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenFunctionJ(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch casts, so the argument type must match the mode or ClassCastException is
        // thrown; the default expects an EmojiEvent.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.handleUserIdNicknameEvent(this.activity, (UserIdNicknameEvent) obj);
            case 1:
                // Mode 1 passes the RoomInfo before the activity, the reverse of the other
                // branches.
                LantaRenActivity activity2 = this.activity;
                return LantaRenActivity.forwardFamilyMsg((RoomInfo) obj, activity2);
            case 2:
                return LantaRenActivity.handleUserInfo(this.activity, (UserInfo) obj);
            case 3:
                return LantaRenActivity.handlePkStartEvent(this.activity, (PkStartEvent) obj);
            default:
                return LantaRenActivity.handleRxEvent77(this.activity, (EmojiEvent) obj);
        }
    }
}
