/*
 * Stateless dismiss listener that hands each dismissed dialog to
 * MateServiceImpl.onDialogDismissed.
 */
package com.melnorix.user.ui.mate;

import android.content.DialogInterface;

public final class MateDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MateServiceImpl.onDialogDismissed(dialogInterface);
    }
}
