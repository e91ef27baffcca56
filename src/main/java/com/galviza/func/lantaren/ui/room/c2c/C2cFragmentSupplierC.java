/*
 * Function0 returning createLazyValue's result for type 0 or readIsMater's for any other type,
 * both static LantaRenC2cFragment methods given the held fragment.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import kotlin.jvm.functions.Function0;

public final class C2cFragmentSupplierC implements Function0 {
    public final int type;

    public C2cFragmentSupplierC(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return LantaRenC2cFragment.createLazyValue(this.fragment);
            // Nonzero types, not only 1, all reach readIsMater.
            default:
                return LantaRenC2cFragment.readIsMater(this.fragment);
        }
    }

    public final LantaRenC2cFragment fragment;
}
