/*
 * A click listener that routes each click to one static handler of
 * MiniUserCardBottomSheetDialogFragment, passing along the fragment it was built with and the
 * clicked view. kind 0 calls onRemindClick, 1 calls onUnfollowClick, and any other value calls
 * onBadgePreviewClick, so a single class serves several buttons.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

public final class MiniUserCardActionClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onRemindClick(fragment, view);
                break;
            case 1:
                MiniUserCardBottomSheetDialogFragment.onUnfollowClick(fragment, view);
                break;
            default:
                MiniUserCardBottomSheetDialogFragment.onBadgePreviewClick(fragment, view);
                break;
        }
    }

    public final MiniUserCardBottomSheetDialogFragment fragment;

    public final int kind;

    public MiniUserCardActionClickListener(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
