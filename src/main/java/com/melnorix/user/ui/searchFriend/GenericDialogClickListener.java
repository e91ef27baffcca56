/*
 * Dialog button listener with no captured state that forwards the dialog and pressed button to one
 * of four static handlers picked by kind.
 */
package com.melnorix.user.ui.searchFriend;

import android.content.DialogInterface;

import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.room.fragment.MelsaLorCenterFragment;
import com.galviza.wallet.fragment.FirstRechargeFragment;

public final class GenericDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public GenericDialogClickListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0 goes to UserFriendFragment, 1 to ChatMiniUserCardBottomSheetDialogFragment and 2 to
        // MelsaLorCenterFragment. Every other value, negatives included, goes to
        // FirstRechargeFragment. No instance is held, so a listener serves whatever dialog calls
        // it.
        switch (this.kind) {
            case 0:
                UserFriendFragment.dismissDialog(dialog, which);
                break;
            case 1:
                ChatMiniUserCardBottomSheetDialogFragment.onCancelDialogClick(dialog, which);
                break;
            case 2:
                MelsaLorCenterFragment.dismissDialog(dialog, which);
                break;
            default:
                FirstRechargeFragment.dismissDialog(dialog, which);
                break;
        }
    }
}
