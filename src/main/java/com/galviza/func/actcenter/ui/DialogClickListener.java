package com.galviza.func.actcenter.ui;

import android.content.DialogInterface;

import router.RouteNavigator;

/**
 * Mode 1 only dismisses. Every value other than 0, 1 or 2, including negatives, falls to the
 * default branch, which navigates and then dismisses.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (mode) {
            case 0:
                // The delete confirmation's "cancel": nothing to do, the dialog closes itself.
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                // Opens the aristocracy page, then closes the dialog
                RouteNavigator.build("/wallet/AristocracyActivity").navigation();
                dialog.dismiss();
                return;
        }
    }
}
