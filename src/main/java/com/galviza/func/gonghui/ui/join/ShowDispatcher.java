/*
 * Forwards a dialog show event to a static handler picked by the int given at construction. 0
 * calls MyAgencyFragment.onLeaveCancel, and every other value calls
 * SetProfileActivity.onWarningDialogDismissed.
 */
package com.galviza.func.gonghui.ui.join;

import android.content.DialogInterface;

import com.galviza.login.act.SetProfileActivity;

public final class ShowDispatcher implements DialogInterface.OnShowListener {
    public final int $r8$classId;

    public ShowDispatcher(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.$r8$classId) {
            case 0:
                MyAgencyFragment.onLeaveCancel(dialogInterface);
                return;
            default:
                SetProfileActivity.onWarningDialogDismissed(dialogInterface);
                return;
        }
    }
}
