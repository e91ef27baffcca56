/*
 * Dismiss listener that, when the dialog closes, passes the captured room message, its activity
 * and the dialog to a static LantaRenActivity handler.
 */
package com.galviza.func.lantaren.ui.room;

import android.content.DialogInterface;

import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;

public final class RoomMessageDismissListener implements DialogInterface.OnDismissListener {
    public final CustomRoomMessage message;
    public final LantaRenActivity activity;

    /**
     * The activity is taken first here, but the message is passed first to the handler.
     */
    public RoomMessageDismissListener(LantaRenActivity lantaRenActivity, CustomRoomMessage customRoomMessage) {
        this.message = customRoomMessage;
        this.activity = lantaRenActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        LantaRenActivity.onCustomRoomMessageMenuShow$lambda$234(this.message, this.activity, dialogInterface);
    }
}
