/*
 * A dialog button listener with no stored host, whose constructor int picks the action. Values 0,
 * 2, 3 and 4 delegate to static handlers in UserCenterFragment, EmojiFragment,
 * GuildMainTabFragment and RoomEffectFragment, each given the dialog and the button index. Value 1
 * throws IllegalStateException. Values 5 and up, and negative values, dismiss the dialog directly.
 */
package com.melnorix.user.ui;

import android.content.DialogInterface;

import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment;
import com.galviza.func.lantaren.ui.room.viewholder.RoomMsgBubbleViewHolder;
import com.galviza.audiolive.common.emoji.EmojiFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;

public final class DialogDismissHandler implements DialogInterface.OnClickListener { public final int switching_field;

    public DialogDismissHandler(int i) {
        this.switching_field = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                UserCenterFragment.dismissDialog(dialogInterface, i);
                return;
            case 1:
                // no caller creates case 1 (it calls ChatView.d, the button of a dialog this version's ChatView
                // does not show)
                throw new IllegalStateException("no caller creates case 1");
            case 2:
                EmojiFragment.dismissEmojiDialog(dialogInterface, i);
                return;
            case 3:
                GuildMainTabFragment.dismissTipListDialog(dialogInterface, i);
                return;
            case 4:
                RoomEffectFragment.dismissDialog(dialogInterface, i);
                return;
            case 5:
                int i2 = RoomMsgBubbleViewHolder.VIEW_TYPE;
                dialogInterface.dismiss();
                return;
            default:
                // Reached by negative values and by values above 5, with the same effect as case
                // 5.
                dialogInterface.dismiss();
                return;
        }
    }
}
