/*
 * Dialog click listener that keeps a room message, its activity and a list position, and passes
 * them with the dialog and clicked button index to a static LantaRenActivity handler.
 */
package com.galviza.func.lantaren.ui.room;

import android.content.DialogInterface;

import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;

public final class RoomMessageClickListener implements DialogInterface.OnClickListener {
    public final LantaRenActivity activity;
    public final CustomRoomMessage message;
    public final int position;

    /**
     * Position is the first constructor argument, yet the handler receives the message, activity
     * and position in that order.
     */
    public RoomMessageClickListener(int position, CustomRoomMessage customRoomMessage, LantaRenActivity lantaRenActivity) {
        this.activity = lantaRenActivity;
        this.message = customRoomMessage;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        LantaRenActivity.onCustomRoomMessageMenuDismiss$lambda$232$lambda$231(this.message, this.activity, this.position, dialogInterface, which);
    }
}
