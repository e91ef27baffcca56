/*
 * Function1 that routes a value into a GiftListDialogFragment: tag 0 treats it as an OpenEvent
 * dismiss request, any other tag as ComboLengthData for a combo length change.
 */
package com.galviza.gift.dialog;

import com.galviza.gift.data.ComboLengthData;

import event.OpenEvent;

import kotlin.jvm.functions.Function1;

public final class GiftListDialogResultHandler implements Function1 {
    public final int type;
    public final GiftListDialogFragment fragment;

    public GiftListDialogResultHandler(GiftListDialogFragment giftListDialogFragment, int i) {
        this.type = i;
        this.fragment = giftListDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // The argument is cast to the type the tag expects, so a mismatched value throws
        // ClassCastException rather than being ignored.
        switch (this.type) {
            case 0:
                return GiftListDialogFragment.onDismissRequested(this.fragment, (OpenEvent) p0);
            default:
                return GiftListDialogFragment.onComboLengthChanged(this.fragment, (ComboLengthData) p0);
        }
    }
}
