/*
 * Kotlin no-arg function that lazily returns a value from one of two static factories, chosen by
 * the mode fixed at construction.
 */
package com.galviza.func.lantaren.ui.room;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplierA implements Function0 {
    public final int mode;

    public DefaultValueSupplierA(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the toast helper; every other mode, negative ones included, falls to the
        // view-model factory.
        switch (this.mode) {
            case 0:
                return LantaRenActivity.showWelcomeMemberToast();
            default:
                return LocalMusicSelectActivity.createViewModelFactory();
        }
    }
}
