/*
 * Routes a one-argument callback to RoomFragment. With switching_field 0, invoke passes the value
 * as a RechargeDiscountConfig to onRechargeConfigChanged; any other value passes it as a kg.b_2 to
 * refreshMyRoom. invoke returns that helper's result.
 */
package com.galviza.audiolive.fragment;

import com.galviza.audiolive.common.data.RechargeDiscountConfig;

import kotlin.jvm.functions.Function1;

public final class RoomFragmentCallback implements Function1 {
    public final int switching_field;

    public final RoomFragment fragment;

    public RoomFragmentCallback(RoomFragment roomFragment, int i) {
        this.switching_field = i;
        this.fragment = roomFragment;
    }

    @Override // kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.switching_field) {
            case 0:
                return RoomFragment.onRechargeConfigChanged(this.fragment, (RechargeDiscountConfig) value);
            default:
                return RoomFragment.refreshMyRoom(this.fragment, (kg.b_2) value);
        }
    }
}
