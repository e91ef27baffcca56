/*
 * Function2 that forwards its stored GiftEvent to another Function2 only when the second argument
 * equals 0, always returning Unit; the first argument is never read.
 */
package com.galviza.gift.fragment;

import com.galviza.audiolive.common.service.GiftEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftPlayerCompletionCallback implements Function2 {
    public final GiftEvent event;
    public final Function2 function;

    public GiftPlayerCompletionCallback(GiftEvent giftEvent2, Function2 function2) {
        this.function = function2;
        this.event = giftEvent2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws NullPointerException while unboxing.
        if (((Integer) obj2).intValue() == 0) {
            Function2 function2 = this.function;
            function2.invoke(this.event, 0);
        }
        return Unit.INSTANCE;
    }
}
