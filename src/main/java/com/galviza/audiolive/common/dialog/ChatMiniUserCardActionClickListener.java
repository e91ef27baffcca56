/*
 * One click listener class serves several buttons on ChatMiniUserCardBottomSheetDialogFragment.
 * The int given at construction picks which static handler gets the fragment and the clicked view:
 * 0 for onUnfollowClick, 1 for onMoreClick, and any other value for onUserCenterClick.
 */
package com.galviza.audiolive.common.dialog;

import android.view.View;

public final class ChatMiniUserCardActionClickListener implements View.OnClickListener {
    public final int type;
    public final ChatMiniUserCardBottomSheetDialogFragment fragment;

    public ChatMiniUserCardActionClickListener(ChatMiniUserCardBottomSheetDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int currentType = this.type;
        ChatMiniUserCardBottomSheetDialogFragment currentFragment = this.fragment;
        // Unknown codes are not rejected; they go to the user center handler.
        switch (currentType) {
            case 0:
                ChatMiniUserCardBottomSheetDialogFragment.onUnfollowClick(currentFragment, view);
                return;
            case 1:
                ChatMiniUserCardBottomSheetDialogFragment.onMoreClick(currentFragment, view);
                return;
            default:
                ChatMiniUserCardBottomSheetDialogFragment.onUserCenterClick(currentFragment, view);
        }
    }
}
