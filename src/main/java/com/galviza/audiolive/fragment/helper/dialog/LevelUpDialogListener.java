/*
 * Forwards each dialog click, with its button index, to
 * LevelUpInterceptor$showDialog$1.dismissDialog, holding no state.
 */
package com.galviza.audiolive.fragment.helper.dialog;

import android.content.DialogInterface;

public final class LevelUpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LevelUpInterceptor$showDialog$1.dismissDialog(dialog, which);
    }
}
