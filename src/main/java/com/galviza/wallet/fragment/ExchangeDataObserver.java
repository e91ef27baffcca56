/*
 * Observes wallet LiveData for exchange screens, carrying both the fragment and the
 * WalletViewModel so the handler gets the view model with each value. Kind 0 expects a
 * DiamondsFragment and a List, which are sent to onListChanged. Any other kind expects a
 * GameCoinsFragment and a UserAccount.
 */
package com.galviza.wallet.fragment;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.wallet.viewmodel.WalletViewModel;

import java.util.List;

public final class ExchangeDataObserver implements Observer {
    public final int kind;
    public final BaseExchangeFragment fragment;
    /**
     * Given to the handler alongside every new value, unchanged across updates.
     */
    public final WalletViewModel viewModel;

    public ExchangeDataObserver(BaseExchangeFragment baseExchangeFragment, WalletViewModel walletViewModel, int i) {
        this.kind = i;
        this.fragment = baseExchangeFragment;
        this.viewModel = walletViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseExchangeFragment baseExchangeFragment = this.fragment;
        WalletViewModel walletViewModel = this.viewModel;
        switch (i) {
            case 0:
                DiamondsFragment.onListChanged((DiamondsFragment) baseExchangeFragment, walletViewModel, (List) obj);
                return;
            default:
                GameCoinsFragment.initViewModelObserver$lambda$7$lambda$5((GameCoinsFragment) baseExchangeFragment, walletViewModel, (UserAccount) obj);
                return;
        }
    }
}
