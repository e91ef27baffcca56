/*
 * Kotlin one-argument function that delivers config, user, unread-count, gift-bubble and numeric
 * updates to six LantaRenActivity handlers by mode, returning the handler's result. Each branch
 * casts the argument, so the value fed in must match the mode or a ClassCastException is thrown.
 */
package com.galviza.func.lantaren.ui.room;

import com.galviza.audiolive.common.data.GiftBubbleResultData;
import com.galviza.audiolive.common.livedata.UnreadCounts;

import event.ConfigEvent;
import event.UserInfoEvent;

import kotlin.jvm.functions.Function1;

public final class LantaRenFunctionG implements Function1 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenFunctionG(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Modes 1 and 4 take boxed Long and Integer values; a null argument passes any of these
        // casts and reaches the handler as null.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.handleRxBusSignal(this.activity, (ConfigEvent) obj);
            case 1:
                return LantaRenActivity.onOtherRoomIdChanged(this.activity, (Long) obj);
            case 2:
                return LantaRenActivity.handleUserInfoEvent(this.activity, (UserInfoEvent) obj);
            case 3:
                LantaRenActivity activity2 = this.activity;
                return LantaRenActivity.handleOtherLiveData(activity2, (UnreadCounts) obj);
            case 4:
                return LantaRenActivity.handleIntValue(this.activity, (Integer) obj);
            default:
                return LantaRenActivity.handleGiftBubbleResult(this.activity, (GiftBubbleResultData) obj);
        }
    }
}
