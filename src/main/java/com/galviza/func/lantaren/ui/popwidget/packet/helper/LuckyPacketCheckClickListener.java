/*
 * Dialog button listener that passes the clicked dialog and button index, unchanged, to the static
 * onDialogButtonClick handler on LuckyPacketHelper$luckyPacketCheck$1.
 */
package com.galviza.func.lantaren.ui.popwidget.packet.helper;

import android.content.DialogInterface;

public final class LuckyPacketCheckClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        LuckyPacketHelper$luckyPacketCheck$1.onDialogButtonClick(dialogInterface, which);
    }
}
