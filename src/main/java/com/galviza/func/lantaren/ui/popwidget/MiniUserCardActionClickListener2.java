/*
 * Routes a click to one of two static handlers on MiniUserCardBottomSheetDialogFragment, passing
 * the fragment, a MeasuredPopupWindow and the clicked view. The constructor that is called fixes
 * the handler. Passing (fragment, popup) sets type 0 for onBlockMenuClick, and passing (popup,
 * fragment) sets type 1 for onReportMenuItemClick.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

import app.display.MeasuredPopupWindow;

public final class MiniUserCardActionClickListener2 implements View.OnClickListener {
    /**
     * Set only by the two constructors, to 0 or 1; onClick treats any value other than 0 as the
     * report action.
     */
    public final int type;
    public final MiniUserCardBottomSheetDialogFragment fragment;
    public final MeasuredPopupWindow popupWindow;

    /**
     * Fragment-first argument order selects the block handler. Swapping the two arguments selects
     * the other constructor and so the other action.
     */
    public MiniUserCardActionClickListener2(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, MeasuredPopupWindow measuredPopupWindow) {
        this.type = 0;
        this.fragment = miniUserCardBottomSheetDialogFragment;
        this.popupWindow = measuredPopupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onBlockMenuClick(this.fragment, this.popupWindow, view);
                return;
            default:
                MiniUserCardBottomSheetDialogFragment.onReportMenuItemClick(this.fragment, this.popupWindow, view);
                return;
        }
    }

    /**
     * Popup-first order sets type 1, so onClick falls into the default branch and calls
     * onReportMenuItemClick.
     */
    public MiniUserCardActionClickListener2(MeasuredPopupWindow measuredPopupWindow, MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment) {
        this.type = 1;
        this.popupWindow = measuredPopupWindow;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
