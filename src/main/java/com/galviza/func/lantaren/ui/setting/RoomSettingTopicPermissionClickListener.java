/*
 * Click handler for two room setting rows, picked by type. Type 0 reports room_setting_topic_click
 * and opens EditRoomInfoFragment. Any other type reports room_setting_permission_click and opens
 * EditRoomListFragment. Both pass ARG_EDIT_TYPE 4, and differ only in event name and target
 * fragment. Each routes through BaseEmptyActivity with the room info, edit type and row title in a
 * child bundle.
 */
package com.galviza.func.lantaren.ui.setting;

import router.RouteNavigator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;


import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomSettingModel;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class RoomSettingTopicPermissionClickListener implements View.OnClickListener {
    /**
     * 0 selects the topic branch, and every other value selects the permission branch.
     */
    public final int type;
    public final Context context;
    public final RoomSettingModel model;
    public final RoomSettingItemBinder host;

    public RoomSettingTopicPermissionClickListener(RoomSettingItemBinder roomSettingItemBinder, Context context, RoomSettingModel roomSettingModel, int i) {
        this.type = i;
        this.host = roomSettingItemBinder;
        this.context = context;
        this.model = roomSettingModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.type;
        Long l = null;
        RoomSettingItemBinder this$0 = this.host;
        RoomSettingModel model = this.model;
        Context context = this.context;
        String str;
        switch (i) {
            case 0:
                LinkedHashMap linkedHashMap = EventReporter2.reportedKeys;
                RoomInfo roomInfo = this$0.roomInfo;
                // Without room info the reported id is the text "null".
                String valueOf = String.valueOf(roomInfo != null ? Long.valueOf(roomInfo.getRoomSystemId()) : l);
                RoomInfo roomInfo2 = this$0.roomInfo;
                // A missing room or role is reported as an empty string.
                if (roomInfo2 == null || (str = roomInfo2.getRole()) == null) {
                    str = "";
                }
                EventReporter2.reportEventWithDefaults("room_setting_topic_click", valueOf, str, null, null, null, null, null, null, null, false, 2040);
                Postcard postcard = RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomInfoFragment");
                Bundle bundle = new Bundle();
                // The arguments are nested under childBundle, and the room info is passed even
                // when null.
                bundle.putParcelable("ARG_ROOM_INFO", this$0.roomInfo);
                bundle.putInt("ARG_EDIT_TYPE", 4);
                // model must be non-null, or getTitle throws after the report but before
                // navigation.
                bundle.putString("ARG_TITLE", model.getTitle());
                Unit unit = Unit.INSTANCE;
                postcard.withBundle("childBundle", bundle).navigation(context);
                return;
            default:
                LinkedHashMap linkedHashMap2 = EventReporter2.reportedKeys;
                RoomInfo roomInfo3 = this$0.roomInfo;
                String valueOf2 = String.valueOf(roomInfo3 != null ? Long.valueOf(roomInfo3.getRoomSystemId()) : l);
                RoomInfo roomInfo4 = this$0.roomInfo;
                if (roomInfo4 == null || (str = roomInfo4.getRole()) == null) {
                    str = "";
                }
                // Same steps as type 0, with the permission event name.
                EventReporter2.reportEventWithDefaults("room_setting_permission_click", valueOf2, str, null, null, null, null, null, null, null, false, 2040);
                Postcard postcard2 = RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomListFragment");
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("ARG_ROOM_INFO", this$0.roomInfo);
                // Same edit type 4 as the topic branch, but sent to the list fragment.
                bundle2.putInt("ARG_EDIT_TYPE", 4);
                bundle2.putString("ARG_TITLE", model.getTitle());
                Unit unit2 = Unit.INSTANCE;
                postcard2.withBundle("childBundle", bundle2).navigation(context);
                return;
        }
    }
}
