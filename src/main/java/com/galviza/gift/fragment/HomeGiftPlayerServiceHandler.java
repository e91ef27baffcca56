package com.galviza.gift.fragment;

import com.galviza.audiolive.common.service.GiftEvent2;

import kotlin.jvm.functions.Function2;

public final class HomeGiftPlayerServiceHandler implements Function2 {
    public final HomeGiftPlayerFragment fragment;
    public final GiftEvent2 event;

    /**
     * Takes the event before the fragment. Forwards the captured event plus the incoming event and
     * int to notifyVipLevelUp.
     */
    public HomeGiftPlayerServiceHandler(GiftEvent2 giftEvent2, HomeGiftPlayerFragment homeGiftPlayerFragment) {
        this.fragment = homeGiftPlayerFragment;
        this.event = giftEvent2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return HomeGiftPlayerFragment.notifyVipLevelUp(this.fragment, this.event, (GiftEvent2) obj, ((Integer) obj2).intValue());
    }
}
