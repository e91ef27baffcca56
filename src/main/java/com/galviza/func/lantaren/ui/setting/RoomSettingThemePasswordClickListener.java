/*
 * Click handler whose constructor picks the behavior, because the two constructors differ only in
 * argument order. (Context, binder) gives type 0, which opens RoomThemeMainFragment with the room
 * id as a string and sends no report. (binder, Context) gives type 1, which reports
 * room_setting_password_click with id and role and opens RoomPasswordFragment with the room info.
 * Both route through BaseEmptyActivity with a child bundle.
 */
package com.galviza.func.lantaren.ui.setting;

import router.RouteNavigator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;


import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.func.lantaren.data.RoomInfo;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class RoomSettingThemePasswordClickListener implements View.OnClickListener {
    public final int type;
    public final Context context;
    public final RoomSettingItemBinder host;

    /**
     * Putting the context first makes this the theme branch, type 0.
     */
    public RoomSettingThemePasswordClickListener(Context context, RoomSettingItemBinder roomSettingItemBinder) {
        this.type = 0;
        this.context = context;
        this.host = roomSettingItemBinder;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        // Stays null unless the room info below is present.
        Long l = null;
        Context context = this.context;
        RoomSettingItemBinder this$0 = this.host;
        switch (i) {
            case 0:
                Postcard postcard = RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomThemeMainFragment");
                Bundle bundle = new Bundle();
                RoomInfo roomInfo = this$0.roomInfo;
                if (roomInfo != null) {
                    l = Long.valueOf(roomInfo.getRoomSystemId());
                }
                // The id goes in as a string, and with no room it is the text "null".
                bundle.putString("roomId", String.valueOf(l));
                Unit unit = Unit.INSTANCE;
                postcard.withBundle("childBundle", bundle).navigation(context);
                return;
            default:
                // Only this branch sends a click report.
                LinkedHashMap linkedHashMap = EventReporter2.reportedKeys;
                RoomInfo roomInfo2 = this$0.roomInfo;
                String valueOf = String.valueOf(roomInfo2 != null ? Long.valueOf(roomInfo2.getRoomSystemId()) : l);
                RoomInfo roomInfo3 = this$0.roomInfo;
                String str;
                // A missing room or role is reported as an empty string.
                if (roomInfo3 == null || (str = roomInfo3.getRole()) == null) {
                    str = "";
                }
                EventReporter2.reportEventWithDefaults("room_setting_password_click", valueOf, str, null, null, null, null, null, null, null, false, 2040);
                Postcard postcard2 = RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomPasswordFragment");
                Bundle bundle2 = new Bundle();
                // The password screen gets only the room info, with no title or type.
                bundle2.putParcelable("ARG_ROOM_INFO", this$0.roomInfo);
                Unit unit2 = Unit.INSTANCE;
                postcard2.withBundle("childBundle", bundle2).navigation(context);
                return;
        }
    }

    /**
     * Putting the binder first makes this the password branch, type 1.
     */
    public RoomSettingThemePasswordClickListener(RoomSettingItemBinder roomSettingItemBinder, Context context) {
        this.type = 1;
        this.host = roomSettingItemBinder;
        this.context = context;
    }
}
