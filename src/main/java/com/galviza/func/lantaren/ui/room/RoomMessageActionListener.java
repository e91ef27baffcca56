/*
 * Dialog click listener that captures a room message, its activity and a list position, then
 * passes all three, plus the dialog and the clicked button index, to a static LantaRenActivity
 * menu handler.
 */
package com.galviza.func.lantaren.ui.room;

import android.content.DialogInterface;

import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;

public final class RoomMessageActionListener implements DialogInterface.OnClickListener {
    public final CustomRoomMessage message;
    public final LantaRenActivity activity;
    public final int position;

    /**
     * Position comes first among the constructor arguments, but it is passed after the message and
     * activity when the handler is called.
     */
    public RoomMessageActionListener(int position, CustomRoomMessage customRoomMessage, LantaRenActivity lantaRenActivity) {
        this.message = customRoomMessage;
        this.activity = lantaRenActivity;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        LantaRenActivity.onCustomRoomMessageMenuShow$lambda$233(this.message, this.activity, this.position, dialogInterface, which);
    }
}
