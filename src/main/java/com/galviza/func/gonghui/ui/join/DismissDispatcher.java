/*
 * Forwards a dialog dismiss to one of three static handlers, chosen by the int given at
 * construction. 0 goes to MyAgencyFragment.onLeaveCancel, 1 goes to the mini user card dialog's
 * onAdminDismiss, and any other value goes to SetProfileActivity.onWarningDialogCancelled.
 */
package com.galviza.func.gonghui.ui.join;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.login.act.SetProfileActivity;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int $r8$classId;

    public DismissDispatcher(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Any value other than 0 or 1 falls to the default, so 2 and -1 both reach the profile
        // warning handler.
        switch (this.$r8$classId) {
            case 0:
                MyAgencyFragment.onLeaveCancel(dialogInterface);
                return;
            case 1:
                MiniUserCardBottomSheetDialogFragment.onAdminDismiss(dialogInterface);
                return;
            default:
                SetProfileActivity.onWarningDialogCancelled(dialogInterface);
                return;
        }
    }
}
