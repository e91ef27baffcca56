/*
 * A dialog button listener that forwards the dialog and the pressed button index to a static
 * confirm handler of MiniUserCardBottomSheetDialogFragment, chosen by kind. 0 calls
 * onUnAdminConfirm, 1 calls onBlockConfirm, and any other value calls onOffMicConfirm, each with
 * the stored fragment. It does not dismiss the dialog itself.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.content.DialogInterface;

public final class MiniUserCardDialogClickListener implements DialogInterface.OnClickListener {


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onUnAdminConfirm(fragment, dialogInterface, i);
                break;
            case 1:
                MiniUserCardBottomSheetDialogFragment.onBlockConfirm(fragment, dialogInterface, i);
                break;
            default:
                MiniUserCardBottomSheetDialogFragment.onOffMicConfirm(fragment, dialogInterface, i);
                break;
        }
    }

    public final MiniUserCardBottomSheetDialogFragment fragment;
    public final int kind;

    public MiniUserCardDialogClickListener(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
