/*
 * A stateless show listener that passes the shown dialog to the static
 * MiniUserCardBottomSheetDialogFragment.onSetUserDismiss.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.content.DialogInterface;

public final class MiniUserCardShowHandler implements DialogInterface.OnShowListener {

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        MiniUserCardBottomSheetDialogFragment.onSetUserDismiss(dialogInterface);
    }
}
