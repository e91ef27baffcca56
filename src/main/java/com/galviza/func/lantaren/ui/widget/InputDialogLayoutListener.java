/*
 * Tracks an input dialog's input view height on each global layout pass and reports changes to the
 * dialog's callback.
 */
package com.galviza.func.lantaren.ui.widget;

import android.view.ViewTreeObserver;

public final class InputDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InputTextMsgDialog dialog;

    public InputDialogLayoutListener(InputTextMsgDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onGlobalLayout() {
        InputTextMsgDialog inputTextMsgDialog = this.dialog;
        int height = inputTextMsgDialog.getLlInputDlgView().getHeight();
        // Layout passes at 320, 320 and then 400 px give one callback per change, not per pass;
        // the stored height is updated even when no callback is set.
        if (inputTextMsgDialog.getInputHeight() != height) {
            inputTextMsgDialog.setInputHeight(height);
            InputTextMsgDialog.Callback2 callback = inputTextMsgDialog.getCallback();
            if (callback != null) {
                callback.onInputHeightChanged(height);
            }
        }
    }
}
