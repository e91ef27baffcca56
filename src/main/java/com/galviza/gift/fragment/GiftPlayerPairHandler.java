/*
 * Function2 bound to a GiftPlayerFragment that sends a GiftEvent with an int to the top queue for
 * tag 0 and to the gift queue for any other tag.
 */
package com.galviza.gift.fragment;

import com.galviza.audiolive.common.service.GiftEvent;

import kotlin.jvm.functions.Function2;

public final class GiftPlayerPairHandler implements Function2 {
    public final int type;
    public final GiftPlayerFragment fragment;

    public GiftPlayerPairHandler(GiftPlayerFragment giftPlayerFragment, int i) {
        this.type = i;
        this.fragment = giftPlayerFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        // Both arguments are cast and unboxed before the switch, so a wrong type fails the same
        // way whichever queue the tag picks.
        GiftEvent giftEvent2 = (GiftEvent) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return GiftPlayerFragment.sendGiftToTopQueue(this.fragment, giftEvent2, intValue);
            default:
                return GiftPlayerFragment.sendGiftToGiftQueue(this.fragment, giftEvent2, intValue);
        }
    }
}
