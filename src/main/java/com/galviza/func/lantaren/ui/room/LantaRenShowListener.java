/*
 * Forwards a dialog's show event to a static handler on the stored LantaRenActivity, passing the
 * dialog that was shown.
 */
package com.galviza.func.lantaren.ui.room;

import android.content.DialogInterface;

public final class LantaRenShowListener implements DialogInterface.OnShowListener {
    public final /* synthetic */ LantaRenActivity f$0;
    public /* synthetic */ LantaRenShowListener(LantaRenActivity lantaRenActivity) { this.f$0 = lantaRenActivity; }
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        LantaRenActivity.onDialogShown(f$0, dialogInterface);
    }
}
