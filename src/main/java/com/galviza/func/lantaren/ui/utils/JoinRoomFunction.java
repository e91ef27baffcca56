package com.galviza.func.lantaren.ui.utils;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.internal.r_2;
import kotlinx.coroutines.q0;
import kotlinx.coroutines.s1_2;

/**
 * Starts the join on a coroutine and closes the dialog. roomId may be null.
 */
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
        // A null room id skips the join, but the dialog is still dismissed below.
        if (number != null) {
            long longValue = number.longValue();
            ui.b_2 dispatcher = q0.a;
            s1_2 context = r_2.a;
            MiniCardUtils$joinRoom$builder$1$1$1$1 block = new MiniCardUtils$joinRoom$builder$1$1$1$1(longValue, this.onJoined, this.activity, this.joinCode, null);
            // The launch does not wait. onJoined is handed to the coroutine block rather than
            // called here, so this method returns before the join finishes.
            kotlinx.coroutines.f.b(b1_2.a, context, null, block, 2);
        }
        // Dismissal happens immediately, whether or not a join was started.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
