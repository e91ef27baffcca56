/*
 * Show listener that forwards the shown dialog to one of two static hooks. Mode 0 goes to
 * MateVoiceFragment.onDialogShow, and any other mode goes to the mini user card fragment's
 * onDialogShow.
 */
package com.melnorix.user.ui.mate;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;

public final class MateDialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;

    public MateDialogShowListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.mode;
        switch (i) {
            case 0:
                MateVoiceFragment.onDialogShow(dialogInterface);
                return;
            default:
                MiniUserCardBottomSheetDialogFragment.onDialogShow(dialogInterface);
                return;
        }
    }
}
