/*
 * Forwards a dialog button press, with its dialog and button index, to a static handler on the
 * stored host. The constructor's int picks UserInfoEditFragment.onPhotoSourceSelected for 0 and
 * MiniUserCardBottomSheetDialogFragment.onInviteConfirm for 1. Any other value goes to
 * GameActivity.onQuitConfirmed.
 */
package com.melnorix.user.ui;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.game.GameActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener { public final int switching_field; public final Object f$0;

    public DialogClickHandler(Object obj, int i) {
        this.switching_field = i;
        this.f$0 = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // f$0 is cast per case, so a host of the wrong type throws ClassCastException only when
        // the button is pressed.
        switch (this.switching_field) {
            case 0:
                UserInfoEditFragment.onPhotoSourceSelected((UserInfoEditFragment) this.f$0, dialogInterface, i);
                return;
            case 1:
                MiniUserCardBottomSheetDialogFragment.onInviteConfirm((MiniUserCardBottomSheetDialogFragment) this.f$0, dialogInterface, i);
                return;
            default:
                GameActivity.onQuitConfirmed((GameActivity) this.f$0, dialogInterface, i);
                return;
        }
    }
}
