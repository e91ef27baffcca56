/*
 * Kotlin no-arg function that lazily obtains a value from the held activity through one of two
 * LantaRenActivity static methods chosen by mode.
 */
package com.galviza.func.lantaren.ui.room;

import kotlin.jvm.functions.Function0;

public final class LantaRenSupplierC implements Function0 {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenSupplierC(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override
    public final Object invoke() {
        // Mode 0 calls createVoiceHelper; every other value calls getRedPkgId2.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.createVoiceHelper(this.activity);
            default:
                return LantaRenActivity.getRedPkgId2(this.activity);
        }
    }
}
