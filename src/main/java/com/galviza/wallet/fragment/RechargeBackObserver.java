/*
 * Relays two product LiveData streams to RechargeBackFragment. Kind 0 hands a Class value to
 * observeProducts$lambda$3, and any other kind hands a kotlin Pair to observeProducts$lambda$7.
 * The value is cast on each update, so each kind must be registered on LiveData of the matching
 * type.
 */
package com.galviza.wallet.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class RechargeBackObserver implements Observer {
    public final int kind;
    public final RechargeBackFragment fragment;

    public RechargeBackObserver(RechargeBackFragment rechargeBackFragment, int i) {
        this.kind = i;
        this.fragment = rechargeBackFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        RechargeBackFragment rechargeBackFragment = this.fragment;
        switch (i) {
            case 0:
                RechargeBackFragment.observeProducts$lambda$3(rechargeBackFragment, (Class) obj);
                return;
            default:
                RechargeBackFragment.observeProducts$lambda$7(rechargeBackFragment, (Pair) obj);
                return;
        }
    }
}
