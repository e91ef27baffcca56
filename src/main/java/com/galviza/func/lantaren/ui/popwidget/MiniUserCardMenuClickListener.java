/*
 * A click listener that routes each click, with the stored fragment and the clicked view, to a
 * static handler of MiniUserCardBottomSheetDialogFragment. kind 0 calls onReportClick, 1 calls
 * onFollowClick, and any other value calls onSetUserAdminClick.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

public final class MiniUserCardMenuClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onReportClick(fragment, view);
                break;
            case 1:
                MiniUserCardBottomSheetDialogFragment.onFollowClick(fragment, view);
                break;
            default:
                MiniUserCardBottomSheetDialogFragment.onSetUserAdminClick(fragment, view);
                break;
        }
    }

    public final MiniUserCardBottomSheetDialogFragment fragment;
    public final int kind;

    public MiniUserCardMenuClickListener(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
