/*
 * Fixed Kotlin no-arg function that always returns LantaRenActivity.showWelcomeMemberToast(), the
 * same as mode 0 of DefaultValueSupplierA.
 */
package com.galviza.func.lantaren.ui.room;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplierB implements Function0 {
    public DefaultValueSupplierB() {
    }

    @Override
    public final Object invoke() {
        return LantaRenActivity.showWelcomeMemberToast();
    }
}
