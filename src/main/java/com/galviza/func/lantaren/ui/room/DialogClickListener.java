/*
 * Stateless dialog button listener that passes the dialog and the clicked button index straight to
 * LantaRenActivity.onDialogConfirmClick.
 */
package com.galviza.func.lantaren.ui.room;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        LantaRenActivity.onDialogConfirmClick(dialog, witch);
    }
}
