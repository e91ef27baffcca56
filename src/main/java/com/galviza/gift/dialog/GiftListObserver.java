/*
 * LiveData observer attached to a GiftListDialogFragment. Kind 0 hands each new UserAccount to
 * onAccountBalanceChanged, and any other kind hands a LuckyGiftResultList to onLuckyGiftResult.
 */
package com.galviza.gift.dialog;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.LuckyGiftResultList;
import com.galviza.audiolive.common.data.UserAccount;

// Observer that dispatches to a GiftListDialogFragment handler chosen by kind
public final class GiftListObserver implements Observer {
    public final int kind;
    public final GiftListDialogFragment fragment;

    public GiftListObserver(GiftListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * LiveData calls this on the main thread for each new value; a null value reaches the handler
     * as null, since the casts accept null.
     */
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                GiftListDialogFragment.onAccountBalanceChanged(fragment, (UserAccount) value);
                break;
            default:
                GiftListDialogFragment.onLuckyGiftResult(fragment, (LuckyGiftResultList) value);
                break;
        }
    }
}
