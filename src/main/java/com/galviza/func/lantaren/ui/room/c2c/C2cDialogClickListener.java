/*
 * Forwards a dialog button click, with its dialog and button index, to the static
 * LantaRenC2cFragment.onExitDialogDismiss handler; it keeps no state.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import android.content.DialogInterface;

public final class C2cDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LantaRenC2cFragment.onExitDialogDismiss(dialogInterface, i);
    }
}
