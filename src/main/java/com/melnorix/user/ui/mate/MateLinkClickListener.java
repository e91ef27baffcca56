/*
 * Click listener for a CustomViewDialog button. Mode 0 builds a new MateServiceImpl on each click
 * and calls its openMateSettings with the dialog and view. Any other mode goes to
 * LinkAccountActivity's dialog handler.
 */
package com.melnorix.user.ui.mate;

import android.view.View;

import com.galviza.audiolive.common.dialog.CustomViewDialog;
import com.galviza.login.act.LinkAccountActivity;

public final class MateLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomViewDialog dialog;

    public MateLinkClickListener(CustomViewDialog customViewDialog, int i) {
        this.mode = i;
        this.dialog = customViewDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CustomViewDialog customViewDialog = this.dialog;
        switch (i) {
            case 0:
                new MateServiceImpl().openMateSettings(customViewDialog, view);
                return;
            default:
                LinkAccountActivity.onDialogButtonClick(customViewDialog, view);
                return;
        }
    }
}
