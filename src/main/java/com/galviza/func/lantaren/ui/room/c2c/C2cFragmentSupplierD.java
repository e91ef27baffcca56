/*
 * Function0 that returns, for the held fragment, the result of createConnectFailedDialog when type
 * is 0 or createTimerOverUserDialog for any other type, both static LantaRenC2cFragment methods.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import kotlin.jvm.functions.Function0;

public final class C2cFragmentSupplierD implements Function0 {
    public final int type;

    public C2cFragmentSupplierD(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type is fixed at construction, so one instance always takes the same branch.
        switch (this.type) {
            case 0:
                return LantaRenC2cFragment.createConnectFailedDialog(this.fragment);
            default:
                return LantaRenC2cFragment.createTimerOverUserDialog(this.fragment);
        }
    }

    public final LantaRenC2cFragment fragment;
}
