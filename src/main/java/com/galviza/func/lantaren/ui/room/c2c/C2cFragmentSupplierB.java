/*
 * Function0 that returns createExitDialog's result for type 0 or readUserId's for any other type,
 * calling static LantaRenC2cFragment methods with the held fragment.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import kotlin.jvm.functions.Function0;

public final class C2cFragmentSupplierB implements Function0 {
    public final int type;

    public C2cFragmentSupplierB(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new call is made each time invoke runs, with no caching in this class.
        switch (this.type) {
            case 0:
                return LantaRenC2cFragment.createExitDialog(this.fragment);
            default:
                return LantaRenC2cFragment.readUserId(this.fragment);
        }
    }

    public final LantaRenC2cFragment fragment;
}
