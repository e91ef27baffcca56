/*
 * Two-argument callback for gift playback queues, taking a GiftEvent and an Integer status.
 */
package com.galviza.gift.fragment;

import com.galviza.audiolive.common.service.GiftEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftPlayerCallbackFunction implements Function2 {
    public final int type;
    public final Object target;
    public final GiftEvent event;

    public GiftPlayerCallbackFunction(Object obj, GiftEvent giftEvent2, int i) {
        this.type = i;
        this.target = obj;
        this.event = giftEvent2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Tag 0 hands the stored event, the incoming event and the status to the
                // fragment's common queue callback.
                return GiftPlayerFragment.commonNotifyQueueCallback((GiftPlayerFragment) this.target, this.event, (GiftEvent) obj, ((Integer) obj2).intValue());
            default:
                // For other tags only status 0 calls the target Function2 with the stored event
                // and 0; for example status 1 does nothing, yet Unit is still returned.
                if (((Integer) obj2).intValue() == 0) {
                    Function2 function2 = (Function2) this.target;
                    function2.invoke(this.event, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
