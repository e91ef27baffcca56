package com.galviza.mall.fragment;

import android.view.View;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.adapter.BattleInviteSearchListAdapter;
import com.galviza.wallet.TestMainActivity;
import com.galviza.wallet.act.WalletActivity;


/**
 * One click listener shared by several screens. Kind decides how target is cast, so the two must
 * always be passed as a matching pair.
 */
public final class ClickActionListener implements View.OnClickListener {

    public final int kind;

    public ClickActionListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PreviewFragment) obj).dismissAllowingStateLoss();
                return;
            case 1:
                ((WealthMp4PreviewFragment) obj).dismissAllowingStateLoss();
                return;
            // no caller creates case 2 (callers pass 3 and 4)
            case 2:
                throw new IllegalStateException("no caller creates case " + i);
            case 3: {
                TestMainActivity activity = (TestMainActivity) obj;
                WalletActivity.Companion.start(activity, false);
                return;
            }
            case 4: {
                BattleInviteSearchListAdapter.BattleInviteSearchViewHolder holder = (BattleInviteSearchListAdapter.BattleInviteSearchViewHolder) obj;
                RoomInfo roomInfo = (RoomInfo) holder.getItem();
                // A click before the holder has an item does nothing.
                if (roomInfo != null) {
                    holder.onClick.invoke(roomInfo);
                }
                return;
            }
            // no caller creates any other case (callers pass 3 and 4)
            default:
                throw new IllegalStateException("no caller creates case " + i);
        }
    }
}
