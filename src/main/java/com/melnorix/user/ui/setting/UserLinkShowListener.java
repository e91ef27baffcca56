/*
 * Dialog show listener that, by kind, either just reads UserLinkInfoViewHolder.initFlag or hands
 * the dialog to MiniUserCardBottomSheetDialogFragment.onAdminDismissAlt.
 */
package com.melnorix.user.ui.setting;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;

public final class UserLinkShowListener implements DialogInterface.OnShowListener {

    public final int kind;

    public UserLinkShowListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Only kind 0 takes the first branch; every other value, negatives included, forwards the
        // shown dialog.
        switch (this.kind) {
            case 0:
                int defaultIconResId = UserLinkInfoViewHolder.initFlag;
                break;
            default:
                MiniUserCardBottomSheetDialogFragment.onAdminDismissAlt(dialog);
                break;
        }
    }

}
