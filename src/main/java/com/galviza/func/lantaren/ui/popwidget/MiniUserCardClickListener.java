/*
 * A click listener that dispatches on kind to one of five static handlers of
 * MiniUserCardBottomSheetDialogFragment, each given the stored fragment and the clicked view. 0
 * calls onUnmuteClick, 1 onMuteClick, 2 onGiftWallClick, 3 onReportMenuClick, and any other value
 * onBlockClick. Because the default branch takes every unlisted kind, a kind outside 0 to 3 also
 * ends in onBlockClick.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

public final class MiniUserCardClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onUnmuteClick(fragment, view);
                break;
            case 1:
                MiniUserCardBottomSheetDialogFragment.onMuteClick(fragment, view);
                break;
            case 2:
                MiniUserCardBottomSheetDialogFragment.onGiftWallClick(fragment, view);
                break;
            case 3:
                MiniUserCardBottomSheetDialogFragment.onReportMenuClick(fragment, view);
                break;
            default:
                MiniUserCardBottomSheetDialogFragment.onBlockClick(fragment, view);
                break;
        }

    }

    public final MiniUserCardBottomSheetDialogFragment fragment;

    public final int kind;

    public MiniUserCardClickListener(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
