/*
 * Function2 that invokes the stored Function2 with the stored GiftEvent and 0 when its second
 * argument is 0, and otherwise does nothing; it returns Unit either way.
 */
package com.galviza.gift.fragment;

import com.galviza.audiolive.common.service.GiftEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftPlayerResultCallback implements Function2 {
    public final GiftEvent event;
    public final Function2 function;

    public GiftPlayerResultCallback(GiftEvent giftEvent2, Function2 function2) {
        this.function = function2;
        this.event = giftEvent2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is never read; only the Integer status decides.
        if (((Integer) obj2).intValue() == 0) {
            Function2 function2 = this.function;
            function2.invoke(this.event, 0);
        }
        return Unit.INSTANCE;
    }
}
