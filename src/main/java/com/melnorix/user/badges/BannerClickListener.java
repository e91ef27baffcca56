/*
 * Handles taps on two kinds of items, chosen by caseIndex, using an index and a payload fixed at
 * construction. In case 0 the payload is a UserBadgeDialogFragment: while it is not initialized,
 * the tap stores index as its selected badge and refreshes the selection. Every other caseIndex
 * treats the payload as a BannerBean. The tap is first checked against the guest login prompt,
 * then either posts an InitEvent for the voice-chat link prefix or opens the link through the UI
 * router. Finally it reports a banner click event.
 */
package com.melnorix.user.badges;

import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.audiolive.common.utils.UrlParamUtils;
import com.galviza.audiolive.common.user.UserLoginHelper;
import com.galviza.audiolive.common.widget.bean.BannerBean;

import event.InitEvent;

import app.util2.RxBus;

import java.util.LinkedHashMap;
import java.util.concurrent.ThreadPoolExecutor;


public final class BannerClickListener implements View.OnClickListener {
    /**
     * 0 selects the badge-dialog branch; every other value, negative ones included, selects the
     * banner branch.
     */
    public final int caseIndex;
    public final Object payload;
    /**
     * Used two ways: stored as the selected badge position in case 0, and reported one-based in
     * the banner branch.
     */
    public final int index;

    /**
     * Argument order is (index, caseIndex, payload), which differs from the field order, so call
     * sites must pass index first.
     */
    public BannerClickListener(int index, int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        int caseIndex = this.caseIndex;
        int index = this.index;
        Object payload = this.payload;
        switch (caseIndex) {
            case 0:
                UserBadgeDialogFragment userBadgeDialogFragment = (UserBadgeDialogFragment) payload;
                // Once the fragment is marked initialized, taps leave the selection alone.
                if (!userBadgeDialogFragment.isInitialized) {
                    userBadgeDialogFragment.selectedIndex = index;
                    userBadgeDialogFragment.refreshBadgeSelection();
                    return;
                }
                return;
            default:
                BannerBean bannerBean = (BannerBean) payload;
                // A true result ends the tap here, so a guest gets neither navigation nor a click
                // report.
                if (UserLoginHelper.showLoginIfGuest()) {
                    return;
                }
                // A null banner, a null link or a link without this prefix all take the router
                // branch; only a matching prefix posts an InitEvent instead.
                if (bannerBean == null || (bannerBean.getLink() == null) || !bannerBean.getLink().startsWith("melnorix://melnorix/friends/bannerToVoiceChat")) {
                    UIRouter uIBusService = AppHelper.getUIBusService();
                    // With no router service the link is not opened, but the tap is still reported
                    // below.
                    if (uIBusService != null) {
                        uIBusService.openUri(bannerBean != null ? bannerBean.getLink() : null, null);
                    }
                } else {
                    // Static read; the value itself is not used.
                    ThreadPoolExecutor executor = RxBus.executor;
                    RxBus.Holder.INSTANCE.postEvent(new InitEvent());
                }
                // Static read; the value itself is not used.
                LinkedHashMap commonParams = EventReporter2.reportedKeys;
                // The position is sent one-based, so index 0 is reported as "1". A null banner or
                // link becomes an empty string, both as the reported link and as the input for
                // extracting the activity id.
                EventReporter2.reportEventWithDefaults("activity_banner_click", String.valueOf(index + 1), "chatroom_homepage", null, null, UrlParamUtils.getActivityIdFromUrl(bannerBean != null && bannerBean.getLink() != null ? bannerBean.getLink() : ""), bannerBean != null && bannerBean.getLink() != null ? bannerBean.getLink() : "", null, null, null, true, 920);
                return;
        }
    }
}
