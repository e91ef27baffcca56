/*
 * Deferred action, run once per invocation, that starts the room join with the stored callback,
 * activity and join code and then dismisses the dialog it was given.
 */
package com.galviza.func.lantaren.ui.utils;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JoinRoomFunction implements Function0 {
    public final Long roomId;
    public final DialogInterface dialog;
    public final Function0 onJoined;
    public final FragmentActivity activity;
    public final String joinCode;

    public JoinRoomFunction(Long roomId, DialogInterface dialog, Function0 kFunction0, FragmentActivity activity, String str) {
        this.roomId = roomId;
        this.dialog = dialog;
        this.onJoined = kFunction0;
        this.activity = activity;
        this.joinCode = str;
    }

    @Override
    public final Object invoke() {
        Number number = this.roomId;
        // A null room id skips the join, but the dialog below is still dismissed.
        if (number != null) {
            long longValue = number.longValue();
            JoinRoomAndNotifyKt.launchJoinRoomAndNotify(longValue, this.onJoined, this.activity, this.joinCode);
        }
        // Dismissal follows the launch call on both paths, so the dialog closes whether or not a
        // join was started.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
