/*
 * Deferred gift send. It captures a view model, a SendGift request, a Gift and a count when built.
 * When invoked, it calls the view model's sendGift with exactly those values, then returns Unit,
 * so the send can be passed around as a no-argument Kotlin function.
 */
package com.galviza.gift.dialog;

import com.galviza.gift.api.GiftTabList;
import com.galviza.gift.api.SendGift;
import com.galviza.gift.data.Gift;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftDialogSendAction implements Function0 {
    public final GiftDialogViewModel model;
    public final SendGift sendGift;
    public final Gift gift;
    /**
     * Fixed at construction, so later edits to a count field do not reach this send.
     */
    public final int count;

    public GiftDialogSendAction(GiftDialogViewModel model, SendGift sendGift, Gift gift,
                                int count) {
        this.model = model;
        this.sendGift = sendGift;
        this.gift = gift;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        final HashMap<String, List<GiftTabList>> gameHomeKey = GiftDialogViewModel.headersKey;
        model.sendGift(sendGift, gift, count);
        return Unit.INSTANCE;
    }
}
