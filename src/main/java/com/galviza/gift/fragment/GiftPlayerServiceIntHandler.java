/*
 * Function2 that passes the stored GiftEvent, the incoming GiftEvent and the Integer status to
 * GiftPlayerFragment.enterRoomQueueCallback for the stored fragment, returning its result; it has
 * no tag and always calls the same helper.
 */
package com.galviza.gift.fragment;

import com.galviza.audiolive.common.service.GiftEvent;

import kotlin.jvm.functions.Function2;

public final class GiftPlayerServiceIntHandler implements Function2 {
    public final GiftPlayerFragment fragment;
    public final GiftEvent event;

    public GiftPlayerServiceIntHandler(GiftEvent giftEvent2, GiftPlayerFragment giftPlayerFragment) {
        this.fragment = giftPlayerFragment;
        this.event = giftEvent2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return GiftPlayerFragment.enterRoomQueueCallback(this.fragment, this.event, (GiftEvent) obj, ((Integer) obj2).intValue());
    }
}
