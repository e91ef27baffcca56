package com.tencent.qcloud.tuikit.tuichat.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * This one listener serves two dialogs. Action 0 expects a ChatOpenPacketDialogFragment; any other
 * value expects a MessageChatTaskDialog. A mismatched fragment fails the cast.
 */
public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final DialogFragment fragment;

    public DialogClickListener(DialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // No caller creates this listener (ChatOpenPacketDialogFragment opens its details itself).
                throw new IllegalStateException("no caller creates case 0");
            default:
                MessageChatTaskDialog.onClick((MessageChatTaskDialog) fragment, view);
                break;
        }
    }
}
