/*
 * Forwards a dialog's dismiss event to BaseExchangeFragment.onDialogDismiss, together with the
 * exchange dialog binding captured at construction, so that static handler can reach the dialog's
 * views.
 */
package com.galviza.wallet.fragment;

import android.content.DialogInterface;

import com.galviza.wallet.databinding.DialogFragmentCustomExchangeBinding;

public final class BaseExchangeDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragmentCustomExchangeBinding binding;

    public BaseExchangeDismissListener(DialogFragmentCustomExchangeBinding dialogFragmentCustomExchangeBinding) {
        this.binding = dialogFragmentCustomExchangeBinding;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseExchangeFragment.onDialogDismiss(this.binding, dialogInterface);
    }
}
