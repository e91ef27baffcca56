/*
 * A click listener that passes the stored fragment and the clicked view to a static handler of
 * MiniUserCardBottomSheetDialogFragment, chosen by kind. 0 calls onGiftClick, 1 calls
 * onOnMicClick, and any other value calls onBanMicClick.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

public final class MiniUserCardOptionClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onGiftClick(fragment, view);
                break;
            case 1:
                MiniUserCardBottomSheetDialogFragment.onOnMicClick(fragment, view);
                break;
            default:
                MiniUserCardBottomSheetDialogFragment.onBanMicClick(fragment, view);
                break;
        }
    }

    public final MiniUserCardBottomSheetDialogFragment fragment;
     public final int kind;

    public MiniUserCardOptionClickListener(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
