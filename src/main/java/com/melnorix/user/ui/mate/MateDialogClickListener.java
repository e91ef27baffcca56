/*
 * Handles a click on a CustomViewDialog button by passing the dialog and clicked view to a static
 * handler. Mode 0 goes to MateServiceImpl.dismissOnClick, and any other mode goes to
 * UnbindActivity's dialog handler.
 */
package com.melnorix.user.ui.mate;

import android.view.View;

import com.galviza.audiolive.common.dialog.CustomViewDialog;
import com.galviza.login.act.UnbindActivity;

public final class MateDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomViewDialog dialog;

    public MateDialogClickListener(CustomViewDialog customViewDialog, int i) {
        this.mode = i;
        this.dialog = customViewDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CustomViewDialog customViewDialog = this.dialog;
        switch (i) {
            case 0:
                MateServiceImpl.dismissOnClick(customViewDialog, view);
                return;
            default:
                UnbindActivity.onDialogButtonClick(customViewDialog, view);
                return;
        }
    }
}
