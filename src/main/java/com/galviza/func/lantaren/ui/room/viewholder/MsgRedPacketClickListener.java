/*
 * Handles a click on a message view holder. A click that FastClickChecker flags as fast within
 * 1000 ms is ignored. Any other click passes the message entity and the holder into a new
 * MsgRedPacketViewHolder$bind$1$1, which is handed to f.b along with b1_2.a and r_2.a.
 */
package com.galviza.func.lantaren.ui.room.viewholder;

import common.FastClickChecker;
import android.view.View;

import com.galviza.func.lantaren.ui.base.MsgEntity;


import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.f;
import kotlinx.coroutines.internal.r_2;
import kotlinx.coroutines.s1_2;

public final class MsgRedPacketClickListener implements View.OnClickListener {

    public final MsgEntity msgEntity;

    public final MsgRedPacketViewHolder viewHolder;

    /**
     * Both references are captured here, so the click acts on the entity the holder was bound to
     * when this listener was built.
     */
    public MsgRedPacketClickListener(MsgEntity msgEntity, MsgRedPacketViewHolder msgRedPacketViewHolder) {
        this.msgEntity = msgEntity;
        this.viewHolder = msgRedPacketViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (FastClickChecker.isFastClick(1000L)) {
            return;
        }
        s1_2 mainDispatcher = r_2.a;
        f.b(b1_2.a, mainDispatcher, null, new MsgRedPacketViewHolder$bind$1$1(this.msgEntity, this.viewHolder, null), 2);
    }
}
