/*
 * Function2 bound to a HomeGiftPlayerFragment that takes a GiftEvent and an Integer and, by tag,
 * notifies the top gift queue (tag 0) or enqueues the event (any other tag).
 */
package com.galviza.gift.fragment;

import com.galviza.audiolive.common.service.GiftEvent;

import kotlin.jvm.functions.Function2;

public final class HomeGiftPlayerPairHandler implements Function2 {
    public final int type;
    public final HomeGiftPlayerFragment fragment;

    public HomeGiftPlayerPairHandler(HomeGiftPlayerFragment homeGiftPlayerFragment, int i) {
        this.type = i;
        this.fragment = homeGiftPlayerFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        GiftEvent giftEvent2 = (GiftEvent) obj;
        // Unboxing happens here, before the switch, so a null second argument throws
        // NullPointerException for every tag.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return HomeGiftPlayerFragment.notifyTopGiftQueue(this.fragment, giftEvent2, intValue);
            default:
                return HomeGiftPlayerFragment.enqueueGiftEvent(this.fragment, giftEvent2, intValue);
        }
    }
}
