/*
 * Observes LiveData for two wallet fragments and sends each new value to a static handler chosen
 * by kind. Kinds 0 and 1 cast the fragment to CoinsFragment and the value to String or Class. Any
 * other kind casts the fragment to GameCoinsFragment and the value to Class.
 */
package com.galviza.wallet.fragment;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.base.BaseFragment;

public final class BaseFragmentObserver implements Observer {
    public final int kind;
    public final BaseFragment fragment;

    public BaseFragmentObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                CoinsFragment.initViewModelObservers$lambda$4((CoinsFragment) baseFragment, (String) obj);
                return;
            case 1:
                CoinsFragment.initViewModelObservers$lambda$5((CoinsFragment) baseFragment, (Class) obj);
                return;
            default:
                GameCoinsFragment.initViewModelObserver$lambda$6$lambda$3((GameCoinsFragment) baseFragment, (Class) obj);
                return;
        }
    }
}
