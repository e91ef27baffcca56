/*
 * Dialog button handler that wraps its stored room id, callback, activity and join code, together
 * with the clicked dialog, in a JoinRoomFunction. It runs that function through runThrottled with
 * a 500 ms window and MiniCardUtils.INSTANCE as the first argument.
 */
package com.galviza.func.lantaren.ui.utils;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.galviza.audiolive.common.utils.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;

public final class JoinRoomClickListener implements DialogInterface.OnClickListener {
    public final Long roomId;
    public final Function0 onJoined;
    public final FragmentActivity activity;
    public final String joinCode;

    public JoinRoomClickListener(Long roomId, Function0 onJoined, FragmentActivity activity, String joinCode) {
        this.roomId = roomId;
        this.onJoined = onJoined;
        this.activity = activity;
        this.joinCode = joinCode;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        // A fresh function is built on every click so it holds the dialog that was actually
        // clicked; the button index is not used.
        JoinRoomFunction joinRoomFunction = new JoinRoomFunction(this.roomId, di, this.onJoined, this.activity, this.joinCode);
        ViewExtensionsKt.runThrottled(MiniCardUtils.INSTANCE, 500L, joinRoomFunction);
    }
}
