/*
 * One click listener serves three list item kinds, chosen by the type given to the constructor.
 * Type 0 opens the first game-and-live entry of a LudoAndLiveViewHolder. Type 1 follows the second
 * image link of a Banner3ViewHolder. Any other value runs a throttled action for a
 * UserEventViewHolder.ViewHolder. Holder and data are cast by type on each click, so a mismatched
 * pair throws ClassCastException only when clicked.
 */
package com.galviza.func.lantaren.ui.roomlist;

import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.user.UserLoginHelper;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.audiolive.common.utils.ViewExtensionsKt;
import com.galviza.func.lantaren.data.GameAndLive;
import com.galviza.func.lantaren.data.ImageLink;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.UserEventData;
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.IndexedSupplier;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.util2.RxBus;
import event.InitEvent;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RoomListClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so also fixes the types that holder and data must have.
     */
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
        switch (this.type) {
            case 0:
                LudoAndLiveViewHolder this$0 = (LudoAndLiveViewHolder) viewHolder;
                // For type 0 the data object is the coroutine scope that launches the opener.
                LifecycleCoroutineScope lifecycleCoroutineScope = (LifecycleCoroutineScope) obj;
                int i = LudoAndLiveViewHolder.defaultType;
                // Guests get no action, and their click is dropped without feedback.
                if (!UserLoginHelper.INSTANCE.isGuest()) {
                    RoomInfo roomInfo = this$0.getRoomInfo();
                    List<GameAndLive> list;
                    // Only the first entry is used, and a null room, a null list or an empty list
                    // gives null, so the click does nothing.
                    GameAndLive gameAndLive = (roomInfo == null || (list = roomInfo.getGameAndLive()) == null) ? null : CollectionsKt.getOrNull(list, 0);
                    String id = gameAndLive != null ? gameAndLive.getId() : null;
                    if (id != null) {
                        // The timestamp lives in a static field on RoomInfoViewHolder, so this
                        // window is shared with anything else that writes that field.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Ignore repeated clicks within 1.5 seconds
                        if (Math.abs(uptimeMillis - RoomInfoViewHolder.lastClickTime) < 1500L) {
                            // A rejected click still moves the timestamp forward, so taps at 0,
                            // 1000 and 2000 ms open only the first one, since each gap of 1000 ms
                            // is under 1500.
                            RoomInfoViewHolder.lastClickTime = uptimeMillis;
                            return;
                        }
                        RoomInfoViewHolder.lastClickTime = uptimeMillis;
                        new ReportBuilder().eventName("game_live_click").itemId(id).actionParam("0").send();
                        LudoLiveOpenerKt.launchOpenLudoLive(lifecycleCoroutineScope, id);
                    }
                }
                return;
            case 1:
                Banner3ViewHolder this$02 = (Banner3ViewHolder) viewHolder;
                RoomInfo roomInfo2 = (RoomInfo) obj;
                // The click area's own handler runs before the link handling below.
                this$02.binding.clickArea.performClick();
                List<ImageLink> imageLinkList;
                // Index 1 is the second link, so fewer than two links or a null room means no
                // navigation and no report.
                ImageLink imageLink = (roomInfo2 == null || (imageLinkList = roomInfo2.getImageLinkList()) == null) ? null : CollectionsKt.getOrNull(imageLinkList, 1);
                String link = imageLink != null ? imageLink.getLink() : null;
                if (link != null) {
                    // Links with this case-sensitive prefix are not routed, and an InitEvent is
                    // posted on the RxBus holder instead.
                    if (StringsKt.startsWith(link, "melnorix://melnorix/friends/bannerToVoiceChat", false)) {
                        ThreadPoolExecutor executor = RxBus.executor;
                        RxBus.Holder.INSTANCE.post(new InitEvent());
                    } else {
                        // Any other link goes through the UI bus router, and if no router service
                        // exists the link is dropped but the click is still reported below.
                        UIRouter uIBusService = AppHelper.getUIBusService();
                        if (uIBusService != null) {
                            uIBusService.openUri(link, null);
                        }
                    }
                    // The capsule click is reported for both link branches, but only when a link
                    // was found.
                    EventReporter2.reportEventWithDefaults("home_capsule_click", null, null, null, "2", null, null, null, null, null, true, 1006);
                    return;
                }
                return;
            default:
                UserEventViewHolder.ViewHolder this$03 = (UserEventViewHolder.ViewHolder) viewHolder;
                UserEventData userEventData = (UserEventData) obj;
                // Hands the event data to an IndexedSupplier that runs behind a 500 ms throttle on
                // this holder.
                ViewExtensionsKt.runThrottledFor(this$03, 500L, new IndexedSupplier(userEventData, 13));
                return;
        }
    }
}
