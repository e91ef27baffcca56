/*
 * Kotlin no-arg function that lazily obtains a value from the held activity through one of two
 * LantaRenActivity static getters chosen by mode.
 */
package com.galviza.func.lantaren.ui.room;

import kotlin.jvm.functions.Function0;

public final class LantaRenSupplierA implements Function0 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenSupplierA(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 calls getActive3Helper2; every other value calls getInputTextMsgDialog.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.getActive3Helper2(this.activity);
            default:
                return LantaRenActivity.getInputTextMsgDialog(this.activity);
        }
    }
}
