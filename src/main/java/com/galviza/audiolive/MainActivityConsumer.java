/*
 * A one-argument callback bound to a MainActivity that calls either the on-screen message refresh
 * or the upgrade popup handler, chosen by the action code set at construction.
 */
package com.galviza.audiolive;

import com.galviza.audiolive.common.data.custommsg.UpgradePopupResponse;

import event.NoticeEvent;

import kotlin.jvm.functions.Function1;

public final class MainActivityConsumer implements Function1 {
    public final int action;
    public final MainActivity activity;

    public MainActivityConsumer(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast according to action: nonzero expects a NoticeEvent and 0 an
        // UpgradePopupResponse, so a mismatched object throws ClassCastException.
        return this.action != 0 ? MainActivity.onScreenMsgRefresh(this.activity, (NoticeEvent) obj) : MainActivity.onUpgradePopup(this.activity, (UpgradePopupResponse) obj);
    }
}
