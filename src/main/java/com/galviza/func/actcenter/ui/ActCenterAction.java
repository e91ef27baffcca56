/*
 * Packs one of several deferred UI actions into a single Kotlin no-argument function object. The
 * kind chosen at construction decides which static handler invoke calls, and first and second are
 * cast to that handler's argument types. Room entry for an event row is handled inline, while the
 * other kinds forward to family, room, game and gift screen methods. Kinds 0, 1, 2 and the default
 * return Unit; kinds 3 to 6 return their handler's own result.
 */
package com.galviza.func.actcenter.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.router.ServiceRouter;

import com.galviza.audiolive.common.network.Rp.GameItemRp;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.service.GiftEvent;
import com.galviza.func.actcenter.bean.CenterEventDetailBean;
import com.galviza.func.actcenter.bean.EventRoomInfo;
import com.galviza.func.family.databinding.FragmentFamilyCreateBinding;
import com.galviza.func.family.ui.FamilyCreateFragment;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.mate.MateFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.fragment.MelsaLorCenterItemsFragment;
import com.galviza.gift.databinding.DialogGiftBinding;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.fragment.GiftPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActCenterAction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 6 each have a case, and any other value, including
     * negatives, falls through to the gift-click default.
     */
    public final int kind;
    /**
     * The type of first depends on kind, and so does the type of second. A mismatch only shows as
     * a ClassCastException when invoke runs, not at construction. For kind 4 and the default, the
     * owning screen is second rather than first.
     */
    public final Object first;
    public final Object second;

    public ActCenterAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                EventDetailsDelegate.EventDetailsViewHolder holder = (EventDetailsDelegate.EventDetailsViewHolder) first;
                CenterEventDetailBean bean = (CenterEventDetailBean) second;
                int DEFAULT_VIEW_TYPE = EventDetailsDelegate.EventDetailsViewHolder.DEFAULT_VIEW_TYPE;
                // The service is looked up on every call. If the router finds none, the tap does
                // nothing and Unit is still returned.
                EnterRoomService enterRoomService = ServiceRouter.findService(
                        EnterRoomService.class);
                // Enters the event's room; a missing room id is passed on as null
                if (enterRoomService != null) {
                    Context context = holder.getBinding().getRoot().getContext();
                    Long roomIdValue;
                    String roomId;
                    EventRoomInfo roomInfo = bean.getRoomInfo();
                    // Assigns roomId inside the condition so the getter is called once. The string
                    // must hold a decimal long, because Long.parseLong throws
                    // NumberFormatException otherwise; for example, "1024" gives 1024L.
                    if (roomInfo != null && (roomId = roomInfo.getRoomId()) != null) {
                        roomIdValue = Long.parseLong(roomId);
                    } else {
                        roomIdValue = null;
                    }
                    // Every room entry made from this row carries the fixed source tag
                    // "activity_center".
                    enterRoomService.enterRoom(context, roomIdValue, "activity_center");
                }
                return Unit.INSTANCE;
            case 1:
                FamilyCreateFragment.bindFamilyForm((FamilyCreateFragment)first, (FragmentFamilyCreateBinding)second);
                return Unit.INSTANCE;
            case 2:
                MateFragment.selectVoice((MateFragment)first, (String)second);
                return Unit.INSTANCE;
            case 3:
                // Unlike the cases above, this case and the next three return whatever their
                // handler returns, so that result reaches the caller of invoke.
                return LantaRenActivity.onCustomMsgDialogDismissed(
                        (LantaRenActivity)first, (DialogInterface)second);
            case 4:
                return LantaRenActivity.forwardMicInvitation(
                        (RoomInfo)first, (LantaRenActivity)second);
            case 5:
                return MelsaLorCenterItemsFragment.playGame((MelsaLorCenterItemsFragment)first, (GameItemRp)second);
            case 6:
                return GiftListDialogFragment.trySendGift((GiftListDialogFragment)first, (DialogGiftBinding)second);
            default:
                GiftPlayerFragment.handleGiftClick((GiftEvent)first, (GiftPlayerFragment)second);
                return Unit.INSTANCE;
        }

    }
}
