package com.galviza.func.lantaren.ui.roomlist;

import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.user.UserLoginHelper;
import com.galviza.audiolive.common.utils.ViewExtensionsKt;
import com.galviza.func.lantaren.data.GameAndLive;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.UserEventData;
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.IndexedSupplier;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * One click handler for three row kinds. The type value picks the branch and decides how holder
 * and data are cast.
 */
public final class RoomListClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final Object data;

    public RoomListClickListener(RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        this.type = i;
        this.holder = viewHolder;
        this.data = obj;
    }

    @Override
    public final void onClick(View v) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        Object obj = this.data;
        // Type 0 needs a LudoAndLiveViewHolder and a coroutine scope. Type 1 needs a
        // Banner3ViewHolder and a RoomInfo. Any other value needs a UserEventViewHolder.ViewHolder
        // and UserEventData. A mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                LudoAndLiveViewHolder this$0 = (LudoAndLiveViewHolder) viewHolder;
                LifecycleCoroutineScope lifecycleCoroutineScope = (LifecycleCoroutineScope) obj;
                int i = LudoAndLiveViewHolder.defaultType;
                // Guests get no reaction, not even a report.
                if (!UserLoginHelper.INSTANCE.isGuest()) {
                    RoomInfo roomInfo = this$0.getRoomInfo();
                    List<GameAndLive> list;
                    // A null room or a null game list leaves id null, and the click does nothing.
                    GameAndLive gameAndLive = (roomInfo == null || (list = roomInfo.getGameAndLive()) == null) ? null : (GameAndLive) CollectionsKt.getOrNull(list, 0);
                    String id = gameAndLive != null ? gameAndLive.getId() : null;
                    if (id != null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Ignore repeated clicks within 1.5 seconds
                        if (Math.abs(uptimeMillis - RoomInfoViewHolder.lastClickTime) < 1500L) {
                            // A rejected click still moves the timestamp forward, so steady
                            // tapping stays ignored until there is a 1.5 s gap. The timestamp is
                            // static on RoomInfoViewHolder, so it is shared with those rows too.
                            RoomInfoViewHolder.lastClickTime = uptimeMillis;
                            return;
                        }
                        RoomInfoViewHolder.lastClickTime = uptimeMillis;
                        // The report is sent before the coroutine starts, and only for accepted
                        // clicks.
                        new ReportBuilder().eventName("game_live_click").itemId(id).actionParam("0").send();
                        LudoLiveOpenerKt.launchOpenLudoLive(lifecycleCoroutineScope, id);
                    }
                }
                return;
            case 1:
                // no caller creates case 1 (its line reads the link through kotlin.collections.d0_2.z and
                // kotlin.text.r_2.p, obfuscated members the served kotlin-stdlib lacks)
                throw new IllegalStateException("no caller creates case 1");
            default:
                UserEventViewHolder.ViewHolder this$03 = (UserEventViewHolder.ViewHolder) viewHolder;
                UserEventData userEventData = (UserEventData) obj;
                // Rapid clicks are collapsed by runThrottled with a 500 ms window on this holder.
                ViewExtensionsKt.runThrottledFor(this$03, 500L, new IndexedSupplier(userEventData, 13));
                return;
        }
    }
}
