/*
 * No-argument supplier tied to a GiftListDialogFragment. Kind 0 calls onComboClickLog and any
 * other kind calls readIsSendBack, and the fragment's result is handed back unchanged.
 */
package com.galviza.gift.dialog;

import kotlin.jvm.functions.Function0;

// Supplier that dispatches to a GiftListDialogFragment method chosen by kind
public final class GiftListDefaultSupplier implements Function0 {
    public final int kind;
    public final GiftListDialogFragment fragment;

    public GiftListDefaultSupplier(GiftListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return GiftListDialogFragment.onComboClickLog(fragment);
            default:
                return GiftListDialogFragment.readIsSendBack(fragment);
        }
    }
}
