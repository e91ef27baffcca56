/*
 * Function1 taking a Long that forwards it, along with the stored function, fragment and event, to
 * GiftPlayerFragment.invokeVideoGiftDelayed and returns that helper's result; the argument is cast
 * to Long, so any other boxed type throws ClassCastException.
 */
package com.galviza.gift.fragment;

import com.galviza.audiolive.common.service.GiftEvent;

import kotlin.jvm.functions.Function1;

public final class GiftPlayerLongHandler implements Function1 {
    public final GiftPlayerFragment fragment;
    public final GiftEvent event;
    public final Function1 function;

    public GiftPlayerLongHandler(GiftPlayerFragment giftPlayerFragment, GiftEvent giftEvent2, Function1 function1) {
        this.function = function1;
        this.fragment = giftPlayerFragment;
        this.event = giftEvent2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return GiftPlayerFragment.invokeVideoGiftDelayed(this.function, this.fragment, this.event, (Long) obj);
    }
}
