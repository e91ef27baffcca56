/*
 * Click listener for TitledGiftSendDialogFragment. Kind 0 raises the number in the count input by
 * one. Any other kind passes an EnterSeatCallback of kind 0 for the fragment to runThrottled with
 * 500L. It pairs with the decrement branch of GenericClickListener.
 */
package com.galviza.gift.dialog;

import android.text.Editable;
import android.view.View;

import com.galviza.audiolive.common.utils.ViewExtensionsKt;

// Click listener that dispatches to a TitledGiftSendDialogFragment action chosen by kind
public final class TitledGiftSendClickListener implements View.OnClickListener {
    public final int kind;
    public final TitledGiftSendDialogFragment fragment;

    public TitledGiftSendClickListener(TitledGiftSendDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Editable e = fragment.getBinding().countInput.getText();
                if (e != null) {
                    try {
                        // Parses the text and writes back one more; for example "9" becomes "10".
                        // Empty or non-numeric text makes parseInt throw, so the field keeps its
                        // text. At Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE.
                        int i = Integer.parseInt(e.toString());
                        i++;
                        fragment.getBinding().countInput.setText(String.valueOf(i));
                    } catch (Exception ex) {
                        // Non-numeric input is ignored
                    }
                }
                break;
            default:
                TitledGiftSendDialogFragment t = fragment;
                // A second tap within the 500L passed to runThrottled goes to that helper rather
                // than straight to the callback.
                ViewExtensionsKt.runThrottled(t, 500L, new EnterSeatCallback(t, 0));
                break;
        }
    }
}
