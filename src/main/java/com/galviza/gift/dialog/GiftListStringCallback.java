/*
 * Callback that captures a GiftListDialogFragment, a Context, a SelectNumPopupWindow and the
 * dialog binding when built. When invoked with a String, it passes those four plus the string to
 * onNumberPicked. It then returns Unit regardless of what that call did.
 */
package com.galviza.gift.dialog;

import android.content.Context;

import com.galviza.gift.databinding.DialogGiftBinding;

import kotlin.jvm.functions.Function1;

// Forwards the picked number string to GiftListDialogFragment
public final class GiftListStringCallback implements Function1 {
    public final GiftListDialogFragment fragment;
    public final Context context;
    public final SelectNumPopupWindow popup;
    public final DialogGiftBinding binding;

    public GiftListStringCallback(GiftListDialogFragment fragment, Context context, SelectNumPopupWindow popup,
                                  DialogGiftBinding binding) {
        this.fragment = fragment;
        this.context = context;
        this.popup = popup;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object arg) {
        GiftListDialogFragment f = fragment;
        Context c = context;
        SelectNumPopupWindow p = popup;
        DialogGiftBinding b = binding;
        // A non-String argument throws ClassCastException here; null passes through as a null
        // string.
        String s = (String) arg;
        GiftListDialogFragment.onNumberPicked(f, c, p, b, s);
        return kotlin.Unit.INSTANCE;
    }
}
