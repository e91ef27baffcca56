/*
 * No-argument supplier bound to a fragment. Kind 0 has a GiftAndEquipmentListFragment build its
 * gift adapter, and any other kind reads a HeadlineGiftRankSubFragment's gift id. The fragment
 * method runs again on every invoke.
 */
package com.galviza.gift.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

// Supplier that dispatches to a fragment method chosen by kind
public final class GiftFragmentSupplier implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public GiftFragmentSupplier(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // kind must match the fragment's class, or the cast throws.
        switch (kind) {
            case 0:
                return GiftAndEquipmentListFragment.createGiftAdapter((GiftAndEquipmentListFragment) fragment);
            default:
                return HeadlineGiftRankSubFragment.readGiftId((HeadlineGiftRankSubFragment) fragment);
        }
    }
}
