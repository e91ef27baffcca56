/*
 * Click listener that carries the gift dialog's binding and fragment to one of three
 * GiftListDialogFragment handlers. Kind 0 goes to the number handler, kind 1 to recharge, and any
 * other kind to the combo handler.
 */
package com.galviza.gift.dialog;

import android.view.View;

import com.galviza.gift.databinding.DialogGiftBinding;

// Click listener on the gift dialog binding, dispatching on kind
public final class GiftListBindingClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogGiftBinding binding;
    public final GiftListDialogFragment fragment;

    /**
     * Builds a kind 0 listener; it takes the fragment first, while the three-argument constructor
     * takes the binding first.
     */
    public GiftListBindingClickListener(GiftListDialogFragment fragment, DialogGiftBinding binding) {
        this(binding, fragment, 0);
    }

    public GiftListBindingClickListener(DialogGiftBinding binding, GiftListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GiftListDialogFragment.onNumberClick(binding, fragment, view);
                break;
            case 1:
                GiftListDialogFragment.onRechargeClick(binding, fragment, view);
                break;
            default:
                // Every kind from 2 upward lands here, so an unexpected kind acts as a combo
                // click.
                GiftListDialogFragment.onComboClick(binding, fragment, view);
                break;
        }
    }
}
