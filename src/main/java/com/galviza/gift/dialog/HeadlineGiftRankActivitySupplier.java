/*
 * Function0 bound to a HeadlineGiftRankDialogActivity that calls selectThisWeek for tag 0 and
 * readRefer for any other tag; both are static helpers on the activity class, and the object holds
 * nothing beyond the tag and the activity.
 */
package com.galviza.gift.dialog;

import kotlin.jvm.functions.Function0;

public final class HeadlineGiftRankActivitySupplier implements Function0 {
    public final int type;
    public final HeadlineGiftRankDialogActivity activity;

    public HeadlineGiftRankActivitySupplier(HeadlineGiftRankDialogActivity headlineGiftRankDialogActivity, int i) {
        this.type = i;
        this.activity = headlineGiftRankDialogActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return HeadlineGiftRankDialogActivity.selectThisWeek(this.activity);
            default:
                return HeadlineGiftRankDialogActivity.readRefer(this.activity);
        }
    }
}
