/*
 * Function0 bound to a GiftListDialogFragment that yields its view-model factory for tag 0 and the
 * value read by readIsMater for any other tag; the result comes back as Object, so callers must
 * cast it.
 */
package com.galviza.gift.dialog;

import kotlin.jvm.functions.Function0;

public final class GiftListDialogFragmentSupplier implements Function0 {
    public final int type;
    public final GiftListDialogFragment fragment;

    public GiftListDialogFragmentSupplier(GiftListDialogFragment giftListDialogFragment, int i) {
        this.type = i;
        this.fragment = giftListDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return GiftListDialogFragment.createViewModelFactory(this.fragment);
            default:
                return GiftListDialogFragment.readIsMater(this.fragment);
        }
    }
}
