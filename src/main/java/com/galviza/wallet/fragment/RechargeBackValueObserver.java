/*
 * Relays two more product LiveData streams to RechargeBackFragment. Kind 0 forwards a String to
 * observeProducts$lambda$9, and any other kind forwards a Boolean to observeProducts$lambda$4.
 * Together with RechargeBackObserver this covers four value types, so each kind must be attached
 * to LiveData that carries its type.
 */
package com.galviza.wallet.fragment;

import androidx.lifecycle.Observer;

public final class RechargeBackValueObserver implements Observer {
    public final int kind;
    public final RechargeBackFragment fragment;

    public RechargeBackValueObserver(RechargeBackFragment rechargeBackFragment, int i) {
        this.kind = i;
        this.fragment = rechargeBackFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        RechargeBackFragment rechargeBackFragment = this.fragment;
        switch (i) {
            case 0:
                RechargeBackFragment.observeProducts$lambda$9(rechargeBackFragment, (String) obj);
                return;
            default:
                RechargeBackFragment.observeProducts$lambda$4(rechargeBackFragment, (Boolean) obj);
                return;
        }
    }
}
