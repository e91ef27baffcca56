package com.galviza.func.lantaren.ui.setting;

import router.RouteNavigator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.melnorix.user.adapter.UserGiftsAdapter;
import com.melnorix.user.ui.me.MeDeferredAction;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.IKeep;
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.EventTracker;
import com.galviza.audiolive.common.utils.ViewExtensionsKt;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomSettingModel;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

/**
 * One listener class serves three click sites. clickType decides how target, extra and payload are
 * cast, so each constructor call must pass objects that match its type.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;
    public final Object extra;
    public final IKeep payload;

    public SettingClickListener(Object target, Object extra, IKeep payload, int clickType) {
        this.clickType = clickType;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        IKeep payload = this.payload;
        Object extra = this.extra;
        Object target = this.target;
        // Type 0 is the room-name setting row and type 1 accepts a friend request. Any other value
        // is treated as a gift list item.
        switch (clickType) {
            case 0: {
                RoomSettingItemBinder binder = (RoomSettingItemBinder) target;
                Context context = (Context) extra;
                RoomSettingModel model = (RoomSettingModel) payload;
                LinkedHashMap reportedKeys = EventTracker.reportedKeys;
                RoomInfo roomInfo = binder.roomInfo;
                // String.valueOf turns a missing room into the text "null" instead of throwing, so
                // the event is still reported.
                String roomId = String.valueOf(roomInfo != null ? roomInfo.getRoomSystemId() : null);
                RoomInfo currentRoomInfo = binder.roomInfo;
                String role;
                // Role falls back to an empty string when there is no room or the room reports no
                // role.
                if (currentRoomInfo == null || (role = currentRoomInfo.getRole()) == null) {
                    role = "";
                }
                EventTracker.reportEventWithDefaults("room_setting_name_click", roomId, role, null, null, null, null, null, null, null, false, 2040);
                // Opens the edit fragment inside a generic host activity. The fragment route goes
                // in as "routerStr", and the fragment's own arguments travel nested under
                // "childBundle".
                Postcard postcard = RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomInfoFragment");
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_ROOM_INFO", binder.roomInfo);
                bundle.putInt("ARG_EDIT_TYPE", 1);
                bundle.putString("ARG_TITLE", model.getTitle());
                postcard.withBundle("childBundle", bundle).navigation(context);
                break;
            }
            case 1: {
                BlockedUserInfo info = (BlockedUserInfo) target;
                Function1 function = (Function1) extra;
                BlockedUserInfo info1 = (BlockedUserInfo) payload;
                LinkedHashMap reportedKeys = EventTracker.reportedKeys;
                EventTracker.reportEventWithDefaults("friends_request_accept", info.getUserId(), null, null, null, null, null, null, null, null, false, 2044);
                // The friend is added by the user id from target. The callback function and the
                // payload entry are handed to the completion action.
                UserInfoService.INSTANCE.addFriend(info.getUserId(), "", (kotlin.jvm.functions.Function0) new MeDeferredAction(6, function, info1), code -> kotlin.Unit.INSTANCE, false);
                break;
            }
            default: {

                UserGiftsAdapter adapter = (UserGiftsAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
                UserGiftDetailModel model2 = (UserGiftDetailModel) payload;
                // Runs the gift-item action through runThrottled with a 500 ms window, so rapid
                // repeated taps are absorbed.
                ViewExtensionsKt.runThrottled(adapter, 500L, () -> {
                    // On another user's gift list the tapped gift opens the dialog that sends it to
                    // that user (source holds the list owner's id); one's own list opens nothing.
                    if (!Boolean.TRUE.equals(adapter.getTitled())) {
                        Bundle args = new Bundle();
                        args.putParcelable("gift", model2);
                        args.putString("userId", adapter.getSource());
                        com.galviza.gift.dialog.TitledGiftSendDialogFragment dialog = new com.galviza.gift.dialog.TitledGiftSendDialogFragment();
                        dialog.setArguments(args);
                        dialog.show(adapter.getFragmentManager(), "TitledGiftSendDialogFragment");
                    }
                    return kotlin.Unit.INSTANCE;
                });
                break;
            }
        }
    }
}
