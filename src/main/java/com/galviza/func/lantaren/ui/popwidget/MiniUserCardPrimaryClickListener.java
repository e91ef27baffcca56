/*
 * A click listener that passes the stored fragment and the clicked view to
 * MiniUserCardBottomSheetDialogFragment. kind 0 calls onCloseClick, and any other value calls
 * onCpInviteClick.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

public final class MiniUserCardPrimaryClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onCloseClick(fragment, view);
                break;
            default:
                MiniUserCardBottomSheetDialogFragment.onCpInviteClick(fragment, view);
        }
    }

    public final MiniUserCardBottomSheetDialogFragment fragment;

    public final int kind;

    public MiniUserCardPrimaryClickListener(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
