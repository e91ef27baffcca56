/*
 * Forwards LiveData changes to two fragments by kind. Kind 0 submits a List to
 * RechargeBackFragment.submitRechargeList. Any other kind passes a Boolean to
 * RedDiamondsFragment.observeViewModelData$lambda$4. The fragment is held as a BaseFragment and
 * cast on each call, so kind and fragment type must agree.
 */
package com.galviza.wallet.fragment;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.base.BaseFragment;

import java.util.List;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                RechargeBackFragment.submitRechargeList((RechargeBackFragment) baseFragment, (List) obj);
                return;
            default:
                RedDiamondsFragment.observeViewModelData$lambda$4((RedDiamondsFragment) baseFragment, (Boolean) obj);
                return;
        }
    }
}
