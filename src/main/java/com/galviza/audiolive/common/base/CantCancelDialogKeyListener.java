/*
 * Forwards each key event on the dialog to a static handler and returns its result; true tells the
 * dialog the key was consumed.
 */
package com.galviza.audiolive.common.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CantCancelDialogKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return BaseBottomSheetCantCancelDialogFragment.handleDialogKey(dialogInterface, keyCode, keyEvent);
    }
}
