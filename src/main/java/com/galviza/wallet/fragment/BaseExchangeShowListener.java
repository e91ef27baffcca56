/*
 * Does the same for the show event: when the dialog appears, it passes the captured exchange
 * dialog binding and the dialog to BaseExchangeFragment.onDialogShow.
 */
package com.galviza.wallet.fragment;

import android.content.DialogInterface;

import com.galviza.wallet.databinding.DialogFragmentCustomExchangeBinding;

public final class BaseExchangeShowListener implements DialogInterface.OnShowListener {
    public final DialogFragmentCustomExchangeBinding binding;

    public BaseExchangeShowListener(DialogFragmentCustomExchangeBinding dialogFragmentCustomExchangeBinding) {
        this.binding = dialogFragmentCustomExchangeBinding;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        BaseExchangeFragment.onDialogShow(this.binding, dialogInterface);
    }
}
