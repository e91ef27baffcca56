/*
 * A click listener that forwards the stored fragment and the clicked view to one of four static
 * handlers of MiniUserCardBottomSheetDialogFragment. kind 0 calls onChatClick, 1 onAdminSetClick,
 * 2 onOffMicClick, and any other value onUnbanMicClick.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

public final class MiniUserCardTabClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onChatClick(fragment, view);
                break;
            case 1:
                MiniUserCardBottomSheetDialogFragment.onAdminSetClick(fragment, view);
                break;
            case 2:
                MiniUserCardBottomSheetDialogFragment.onOffMicClick(fragment, view);
                break;
            default:
                MiniUserCardBottomSheetDialogFragment.onUnbanMicClick(fragment, view);
                break;
        }
    }

    public final MiniUserCardBottomSheetDialogFragment fragment;

    public final int kind;

    public MiniUserCardTabClickListener(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
