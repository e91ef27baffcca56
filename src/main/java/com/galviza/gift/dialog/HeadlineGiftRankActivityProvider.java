/*
 * Function0 bound to a HeadlineGiftRankDialogActivity: invoke() runs callOccupyGift for tag 0 and
 * handleBack for any other tag, returning whatever that static activity helper returns.
 */
package com.galviza.gift.dialog;

import kotlin.jvm.functions.Function0;

public final class HeadlineGiftRankActivityProvider implements Function0 {
    public final int type;
    public final HeadlineGiftRankDialogActivity activity;

    public HeadlineGiftRankActivityProvider(HeadlineGiftRankDialogActivity headlineGiftRankDialogActivity, int i) {
        this.type = i;
        this.activity = headlineGiftRankDialogActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return HeadlineGiftRankDialogActivity.callOccupyGift(this.activity);
            default:
                return HeadlineGiftRankDialogActivity.handleBack(this.activity);
        }
    }
}
