/*
 * Observer serving two screens, chosen by kind. Kind 0 sets a MediatorLiveData to whether a
 * GiftDialogViewModel's gifts holds a value, whatever value arrived. Any other kind passes the new
 * UserAccount, with the fragment and wallet view model, to DiamondsFragment.onBalanceChanged.
 */
package com.galviza.gift.dialog;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.viewmodel.WalletViewModel;

public final class GiftDialogWalletObserver implements Observer {
    public final int kind;
    public final Object target;
    /**
     * The MediatorLiveData to update for kind 0, the WalletViewModel for other kinds.
     */
    public final Object source;

    public GiftDialogWalletObserver(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((MediatorLiveData) source)
                        .setValue(Boolean.valueOf(((GiftDialogViewModel) target).gifts.getValue() !=
                                null));
                break;
            default:
                DiamondsFragment.onBalanceChanged((DiamondsFragment) target, (WalletViewModel) source
                        , (UserAccount) value);
                break;
        }
    }
}
