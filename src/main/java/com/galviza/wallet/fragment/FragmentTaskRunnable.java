/*
 * Runs one step for a wallet fragment wherever a Runnable is accepted. Kind 0 calls
 * PayChannelDialogFragment.showSuccessStateDelayed, and kind 1 calls
 * RedDiamondsFragment.onExchangeSuccess. Any other kind calls
 * SelectPayCountryDialogFragment.onChangeCountry. Each call receives the captured fragment cast to
 * that class.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentTaskRunnable implements Runnable {
    public final int kind;
    public final Fragment fragment;

    public FragmentTaskRunnable(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                PayChannelDialogFragment.showSuccessStateDelayed((PayChannelDialogFragment) fragment);
                return;
            case 1:
                RedDiamondsFragment.onExchangeSuccess((RedDiamondsFragment) fragment);
                return;
            default:
                SelectPayCountryDialogFragment.onChangeCountry((SelectPayCountryDialogFragment) fragment);
                return;
        }
    }
}
