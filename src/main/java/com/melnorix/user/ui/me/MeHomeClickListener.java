/*
 * Stateless click listener that routes a click, by the mode fixed at construction, to a static
 * handler. The handlers belong to the Me home entry, the small coin seller page, a chat message
 * holder, the main activity and the new user reward dialog. Only the clicked view is passed on,
 * because no fragment or dialog is held.
 */
package com.melnorix.user.ui.me;

import android.view.View;

import com.melnorix.user.ui.scoinseller.SmallCoinSellerFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.common.dialog.NewUserRewardDialogFragment;
import com.galviza.wallet.ui.ThirdHeaderAdapter;

public final class MeHomeClickListener implements View.OnClickListener {
    public final int mode;

    public MeHomeClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        switch (i) {
            case 0:
                HomePageMeV2BottomFragment.onEntryClick(view);
                return;
            case 1:
                SmallCoinSellerFragment.noOpClick(view);
                return;
            case 2:
                MessageContentHolder.c(view);
                return;
            case 3:
                MainActivity.onViewClick(view);
                return;
            case 4:
                NewUserRewardDialogFragment.onIgnoredView(view);
                return;
            default:
                int defaultValue = ThirdHeaderAdapter.ViewHolder.defaultValue;
                return;
        }
    }
}
