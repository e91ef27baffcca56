/*
 * No-argument Kotlin function bound to one fragment. Kind 0 asks a GiftAndEquipmentListFragment
 * for its view model factory, and any other kind reads a HeadlineGiftRankSubFragment's type index.
 */
package com.galviza.gift.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

// Supplier that dispatches to a fragment method chosen by kind
public final class FragmentSupplier implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment's class must fit the kind, or invoke throws ClassCastException.
        switch (kind) {
            case 0:
                return GiftAndEquipmentListFragment.createViewModelFactory((GiftAndEquipmentListFragment) fragment);
            default:
                return HeadlineGiftRankSubFragment.readTypeIndex((HeadlineGiftRankSubFragment) fragment);
        }
    }
}
