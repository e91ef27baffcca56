/*
 * Serves five fragments as a one-argument callback, with the kind picking both the fragment cast
 * and the argument type. Kinds 0 and 1 pass a Boolean to the onStateChanged of CoinsFragmentV2 or
 * CoinsProductListFragment. Kind 2 feeds a List to a country adapter, and kind 3 passes an Integer
 * to RechargeChannelListDialogFragment.onValueChanged. Every other kind hands a DiamondExchange to
 * RedDiamondsFragment.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import com.galviza.wallet.adapter.ChannelCountryListAdapter;
import com.galviza.wallet.api.DiamondList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentResultFunction implements Function1 {
    public final int kind;
    public final Fragment fragment;

    public FragmentResultFunction(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                return CoinsFragmentV2.onStateChanged((CoinsFragmentV2) fragment, (Boolean) obj);
            case 1:
                return CoinsProductListFragment.onStateChanged((CoinsProductListFragment) fragment, (Boolean) obj);
            case 2:
                PayChannelCountrySelectDialogFragment payChannelCountrySelectDialogFragment = (PayChannelCountrySelectDialogFragment) fragment;
                List list = (List) obj;
                ((ChannelCountryListAdapter) payChannelCountrySelectDialogFragment.adapterDelegate.getValue()).submitList(list);
                return Unit.INSTANCE;
            case 3:
                return RechargeChannelListDialogFragment.onValueChanged((RechargeChannelListDialogFragment) fragment, (Integer) obj);
            default:
                return RedDiamondsFragment.initExchangeListRv$lambda$14((RedDiamondsFragment) fragment, (DiamondList.DiamondExchange) obj);
        }
    }
}
