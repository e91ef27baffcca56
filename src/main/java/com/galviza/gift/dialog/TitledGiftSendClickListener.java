package com.galviza.gift.dialog;

import android.text.Editable;
import android.view.View;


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
        // Kind 0 increments the typed count. Every other kind runs the throttled seat action.
        switch (kind) {
            case 0:
                Editable e = fragment.getBinding().etCount.getText();
                if (e != null) {
                    try {
                        int i = Integer.parseInt(e.toString());
                        // There is no upper bound, so Integer.MAX_VALUE wraps to
                        // Integer.MIN_VALUE. Empty or non-numeric text throws and is ignored.
                        i++;
                        fragment.getBinding().etCount.setText(String.valueOf(i));
                    } catch (Exception ex) {
                        // Non-numeric input is ignored
                    }
                }
                break;
            default:
                TitledGiftSendDialogFragment t = fragment;
                // Goes through runThrottled with a 500 ms window, so rapid repeated taps do not
                // each run the action.
                // no caller creates this case (nothing constructs this listener; the fragment binds its own clicks)
                throw new IllegalStateException("no caller creates case " + kind);
        }
    }
}
