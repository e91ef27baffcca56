/*
 * Function2 that forwards the stored GiftEvent, the incoming GiftEvent and the Integer status to
 * HomeGiftPlayerFragment.notifyVipLevelUp for the stored fragment and returns that helper's result
 * unchanged.
 */
package com.galviza.gift.fragment;

import com.galviza.audiolive.common.service.GiftEvent;

import kotlin.jvm.functions.Function2;

public final class HomeGiftPlayerServiceHandler implements Function2 {
    public final HomeGiftPlayerFragment fragment;
    public final GiftEvent event;

    public HomeGiftPlayerServiceHandler(GiftEvent giftEvent2, HomeGiftPlayerFragment homeGiftPlayerFragment) {
        this.fragment = homeGiftPlayerFragment;
        this.event = giftEvent2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return HomeGiftPlayerFragment.notifyVipLevelUp(this.fragment, this.event, (GiftEvent) obj, ((Integer) obj2).intValue());
    }
}
