/*
 * Function0 that supplies a value from the held fragment through a static LantaRenC2cFragment
 * method: type 0 returns createBinding's result, any other type readRecordId's.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import kotlin.jvm.functions.Function0;

public final class C2cFragmentSupplierA implements Function0 {
    public final int type;

    public C2cFragmentSupplierA(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call delegates afresh; nothing is cached here.
        switch (this.type) {
            case 0:
                return LantaRenC2cFragment.createBinding(this.fragment);
            default:
                return LantaRenC2cFragment.readRecordId(this.fragment);
        }
    }

    public final LantaRenC2cFragment fragment;
}
