/*
 * Click handler for an empty-state view whose fixed integer action picks the reaction: action 0
 * hands the click to SailEmptyCallback.onAddFriendClick, and any other value opens a routed page
 * through RouteNavigator.
 */
package com.galviza.audiolive.common.loadsir;

import router.RouteNavigator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.Unit;

public final class EmptyActionListener implements View.OnClickListener {
    public final int action;
    public final Context context;

    public EmptyActionListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SailEmptyCallback.onAddFriendClick(this.context, view);
                return;
            default:
                // Any non-zero action lands here. It passes the fragment route as routerStr and a
                // tagType inside a nested childBundle, then navigates using the stored context.
                Postcard postcard = RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomBagFragment");
                Bundle bundle = new Bundle();
                bundle.putInt("tagType", 17);
                Unit unit = Unit.INSTANCE;
                postcard.withBundle("childBundle", bundle).navigation(this.context);
                return;
        }
    }
}
