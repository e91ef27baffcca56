/*
 * A click listener that hands the stored fragment and the clicked view to a static handler of
 * MiniUserCardBottomSheetDialogFragment. kind 0 calls onAvatarClick, and any other value calls
 * onUserCenterClick.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

public final class MiniUserCardSecondaryClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onAvatarClick(this.fragment, view);
                break;
            default:
                MiniUserCardBottomSheetDialogFragment.onUserCenterClick(this.fragment, view);
        }
    }

    public final MiniUserCardBottomSheetDialogFragment fragment;

    public final int kind;

    public MiniUserCardSecondaryClickListener(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
