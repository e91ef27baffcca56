/*
 * Shared dialog button listener that routes a click to one of four fragments' confirm handlers,
 * chosen by kind at construction. The fragment and params fields are untyped, and onClick casts
 * them to the types the chosen handler expects. The dialog and which-button value pass through
 * unchanged.
 */
package com.melnorix.user.ui.searchFriend;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatFragment;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.MiniCardUserBean;
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;
import com.galviza.audiolive.common.network.Rp.GameItemRp;
import com.galviza.func.lantaren.ui.room.fragment.MelsaLorCenterFragment;

public final class FriendDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public final Object params;

    public FriendDialogClickListener(Fragment fragment, Object params, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 expects a UserFriendFragment with BlockedUserInfo, 1 a TUIGroupChatFragment with
        // a String, and 2 the mini user card with MiniCardUserBean. Any other kind, e.g. 3 or -1,
        // falls to MelsaLorCenterFragment with GameItemRp. A mismatched fragment and params pair
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                UserFriendFragment.onItemClickConfirm((UserFriendFragment) fragment, (BlockedUserInfo) params, dialog, which);
                break;
            case 1:
                TUIGroupChatFragment.F((TUIGroupChatFragment) fragment, (String) params, dialog, which);
                break;
            case 2:
                ChatMiniUserCardBottomSheetDialogFragment.onBlockConfirmClick((ChatMiniUserCardBottomSheetDialogFragment) fragment, (MiniCardUserBean) params, dialog, which);
                break;
            default:
                MelsaLorCenterFragment.onGameConfirmClick((MelsaLorCenterFragment) fragment, (GameItemRp) params, dialog, which);
                break;
        }
    }
}
