/*
 * One click listener is shared by two dialogs and chooses its handler by the action code. Code 0
 * opens the detail view of a ChatOpenPacketDialogFragment, and any other code closes a
 * MessageChatTaskDialog.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final DialogFragment fragment;

    public DialogClickListener(DialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is cast according to the action code, so passing a fragment of the other
        // type throws ClassCastException.
        switch (action) {
            case 0:
                ChatOpenPacketDialogFragment$confirm$1$1.openDetail((ChatOpenPacketDialogFragment) fragment, view);
                break;
            default:
                MessageChatTaskDialog.onCloseClicked((MessageChatTaskDialog) fragment, view);
                break;
        }
    }
}
