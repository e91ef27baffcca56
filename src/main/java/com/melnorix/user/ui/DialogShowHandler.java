/*
 * An OnShowListener whose constructor int picks which static callback receives the shown dialog.
 * Value 0 goes to UserCenterFragment, 1 to MemberFragment, 2 to
 * MiniUserCardBottomSheetDialogFragment, and every other value to EnterNumFragment. No host object
 * is stored, so each callback has only the DialogInterface to work from.
 */
package com.melnorix.user.ui;

import android.content.DialogInterface;

import com.galviza.func.family.member.MemberFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.login.fragment.EnterNumFragment;

public final class DialogShowHandler implements DialogInterface.OnShowListener { public final int switching_field;

    public DialogShowHandler(int i) {
        this.switching_field = i;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.switching_field) {
            case 0:
                UserCenterFragment.onDialogShown(dialogInterface);
                return;
            case 1:
                MemberFragment.onMemberDialogShow(dialogInterface);
                return;
            case 2:
                MiniUserCardBottomSheetDialogFragment.onBanMicDismissAlt(dialogInterface);
                return;
            default:
                // Reached for any value outside 0 to 2, negatives included.
                EnterNumFragment.onNextStepDialogDismissed(dialogInterface);
                return;
        }
    }
}
