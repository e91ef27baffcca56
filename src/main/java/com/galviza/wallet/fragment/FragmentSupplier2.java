/*
 * Produces values lazily for six wallet fragments: each kind calls one fragment's static provider
 * and returns its result. Kinds 1, 2, 3 and 5 go through a method named provideLazyValue. Kind 0
 * serves CoinsFragment and kind 4 serves RechargeBackFragment. The remaining kinds build the list
 * adapter of SelectPayCountryDialogFragment.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier2 implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentSupplier2(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                return CoinsFragment.initViewModels$lambda$32((CoinsFragment) fragment);
            case 1:
                return CoinsFragmentV2.provideLazyValue((CoinsFragmentV2) fragment);
            case 2:
                return DiamondsFragment.provideLazyValue((DiamondsFragment) fragment);
            case 3:
                return FirstRechargeFragment.provideLazyValue((FirstRechargeFragment) fragment);
            case 4:
                return RechargeBackFragment.initViews$lambda$4((RechargeBackFragment) fragment);
            case 5:
                return RechargeChannelListDialogFragment.provideLazyValue((RechargeChannelListDialogFragment) fragment);
            // Every kind not listed, negatives included, lands here, and the target must then be a
            // SelectPayCountryDialogFragment.
            default:
                return SelectPayCountryDialogFragment.createListAdapter$lambda$5((SelectPayCountryDialogFragment) fragment);
        }
    }
}
