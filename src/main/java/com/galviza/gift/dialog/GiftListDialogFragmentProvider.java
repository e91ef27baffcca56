/*
 * Function0 bound to a GiftListDialogFragment: invoke() returns the pager adapter for tag 0 and
 * the current page init index for any other tag; this class keeps no cached result, so each
 * invoke() calls the helper again.
 */
package com.galviza.gift.dialog;

import kotlin.jvm.functions.Function0;

public final class GiftListDialogFragmentProvider implements Function0 {
    public final int type;
    public final GiftListDialogFragment fragment;

    public GiftListDialogFragmentProvider(GiftListDialogFragment giftListDialogFragment, int i) {
        this.type = i;
        this.fragment = giftListDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return GiftListDialogFragment.createPagerAdapter(this.fragment);
            default:
                return GiftListDialogFragment.readCurrentPageInitIndex(this.fragment);
        }
    }
}
