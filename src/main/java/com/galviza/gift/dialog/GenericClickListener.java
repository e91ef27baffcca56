/*
 * One click listener class reused for three screens, chosen by kind. Kind 0 forwards to the
 * headline rank activity's occupy handler and kind 1 to a LuckyGiftResultDetailDialog close
 * handler. Any other kind lowers the number in a TitledGiftSendDialogFragment's count input by
 * one.
 */
package com.galviza.gift.dialog;

import android.text.Editable;
import android.view.View;

// Click listener that dispatches to a handler chosen by kind
public final class GenericClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GenericClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HeadlineGiftRankDialogActivity.onOccupyClick((HeadlineGiftRankDialogActivity) target, view);
                break;
            case 1:
                LuckyGiftResultDetailDialog.onCloseButtonClick((LuckyGiftResultDetailDialog) target, view);
                break;
            default:
                TitledGiftSendDialogFragment t = (TitledGiftSendDialogFragment) target;
                Editable e = t.getBinding().countInput.getText();
                if (e != null) {
                    try {
                        // Parses the current text and writes back one less; for example "5" shows
                        // as "4". Empty or non-numeric text makes parseInt throw, so the field
                        // keeps its text.
                        int i = Integer.parseInt(e.toString());
                        i--;
                        t.getBinding().countInput.setText(String.valueOf(i));
                    } catch (Exception ex) {
                        // Non-numeric input is ignored
                    }
                }
                break;
        }
    }
}
