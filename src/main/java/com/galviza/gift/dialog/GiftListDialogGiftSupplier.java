/*
 * Deferred gift action for the gift list dialog, holding one Gift and the fragment it belongs to.
 */
package com.galviza.gift.dialog;

import com.galviza.gift.data.Gift;

import kotlin.jvm.functions.Function0;

public final class GiftListDialogGiftSupplier implements Function0 {
    public final int type;
    public final Gift gift;
    public final GiftListDialogFragment fragment;

    /**
     * Argument order selects the action: gift first sets tag 0, so invoke() opens the headline
     * rank for that gift.
     */
    public GiftListDialogGiftSupplier(Gift gift, GiftListDialogFragment giftListDialogFragment) {
        this.type = 0;
        this.gift = gift;
        this.fragment = giftListDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return GiftListDialogFragment.openHeadlineRank(this.gift, this.fragment);
            default:
                return GiftListDialogFragment.onTopGiftOccupiedAction(this.gift, this.fragment);
        }
    }

    /**
     * Fragment first sets tag 1, so invoke() runs the top-gift occupied action for the gift
     * instead.
     */
    public GiftListDialogGiftSupplier(GiftListDialogFragment giftListDialogFragment, Gift gift) {
        this.type = 1;
        this.fragment = giftListDialogFragment;
        this.gift = gift;
    }
}
