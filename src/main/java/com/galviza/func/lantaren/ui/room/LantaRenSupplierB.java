/*
 * Kotlin no-arg function that lazily obtains a value from the held activity through one of two
 * LantaRenActivity static methods chosen by mode.
 */
package com.galviza.func.lantaren.ui.room;

import kotlin.jvm.functions.Function0;

public final class LantaRenSupplierB implements Function0 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenSupplierB(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 calls getActiveHelper; every other value calls createComponent.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.getActiveHelper(this.activity);
            default:
                return LantaRenActivity.createComponent(this.activity);
        }
    }
}
