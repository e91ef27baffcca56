/*
 * One dismiss listener class is shared by three unrelated screens. The integer given at
 * construction picks which static handler receives the dismissed dialog.
 */
package com.galviza.func.family.member;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.login.fragment.EnterNumFragment;

public final class MemberDialogDismissListener implements DialogInterface.OnDismissListener {
    public final int type;

    public MemberDialogDismissListener(int i) {
        this.type = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Type 0 goes to the member fragment and 1 goes to the mini user card. Any other value
        // goes to EnterNumFragment's cancel handler.
        switch (this.type) {
            case 0:
                MemberFragment.ignoreNoActiveDialog(dialogInterface);
                return;
            case 1:
                MiniUserCardBottomSheetDialogFragment.onBanMicDismiss(dialogInterface);
                return;
            default:
                EnterNumFragment.onNextStepCancel(dialogInterface);
                return;
        }
    }
}
