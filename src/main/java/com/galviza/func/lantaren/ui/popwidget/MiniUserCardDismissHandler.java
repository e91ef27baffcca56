/*
 * A stateless dismiss listener that hands the dismissed dialog to the static
 * MiniUserCardBottomSheetDialogFragment.onInviteDismiss.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.content.DialogInterface;

public final class MiniUserCardDismissHandler implements DialogInterface.OnDismissListener {

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        MiniUserCardBottomSheetDialogFragment.onInviteDismiss(dialogInterface);
    }
}
