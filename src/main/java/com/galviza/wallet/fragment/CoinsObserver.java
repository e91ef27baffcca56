/*
 * Relays LiveData updates to CoinsFragment: kind 0 delivers a List to
 * initViewModelObservers$lambda$3, and any other kind delivers a UserAccount to
 * initViewModelObservers$lambda$2. The value is cast on each update, so the kind must match the
 * value type of the LiveData it observes.
 */
package com.galviza.wallet.fragment;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserAccount;

import java.util.List;

public final class CoinsObserver implements Observer {
    public final int kind;
    public final CoinsFragment fragment;

    public CoinsObserver(CoinsFragment coinsFragment, int i) {
        this.kind = i;
        this.fragment = coinsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        CoinsFragment coinsFragment = this.fragment;
        switch (i) {
            case 0:
                CoinsFragment.initViewModelObservers$lambda$3(coinsFragment, (List) obj);
                return;
            default:
                CoinsFragment.initViewModelObservers$lambda$2(coinsFragment, (UserAccount) obj);
                return;
        }
    }
}
