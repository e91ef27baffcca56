/*
 * Shared click listener for the mini user card. The type code chosen at construction routes each
 * click, with the fragment and the clicked view, to onFollowClick for 0, onSendMessageClick for 1,
 * and onDismissClick for every other value.
 */
package com.galviza.audiolive.common.dialog;

import android.view.View;

public final class ChatMiniUserCardClickListener implements View.OnClickListener {
    public final int type;
    public final ChatMiniUserCardBottomSheetDialogFragment fragment;

    public ChatMiniUserCardClickListener(ChatMiniUserCardBottomSheetDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int currentType = this.type;
        ChatMiniUserCardBottomSheetDialogFragment currentFragment = this.fragment;
        // Any code other than 0 or 1 behaves as a dismiss click.
        switch (currentType) {
            case 0:
                ChatMiniUserCardBottomSheetDialogFragment.onFollowClick(currentFragment, view);
                return;
            case 1:
                ChatMiniUserCardBottomSheetDialogFragment.onSendMessageClick(currentFragment, view);
                return;
            default:
                ChatMiniUserCardBottomSheetDialogFragment.onDismissClick(currentFragment, view);
        }
    }
}
