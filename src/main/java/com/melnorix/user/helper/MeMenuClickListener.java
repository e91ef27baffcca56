/*
 * Dispatches clicks on menu entries using the action code fixed at construction. Actions 0 and 1
 * are throttled by FastClickChecker: each opens a page and then reports a me_button_click event,
 * labelled "Level" or "Store". Action 0 opens a URI produced by ActionHandler1(3) through the app
 * router, and action 1 opens the mall route with from=me. Actions 2, 3, 4, 6 and 7, and any value
 * outside 0 to 7, pass the view on to static handlers in other classes.
 */
package com.melnorix.user.helper;

import common.FastClickChecker;
import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.melnorix.user.badges.ActionHandler1;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageSailViewHolder;
import com.galviza.audiolive.common.dialog.packet.BasePacketSentListDialogFragment;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;
import com.galviza.game.WebTestActivity;
import com.galviza.gift.GiftTestActivity;
import com.galviza.gift.GiftWallActivity;
import com.galviza.login.act.LoginActivity;
import router.RouteNavigator;

public final class MeMenuClickListener implements View.OnClickListener {

	/**
	 * Values 0 to 7 each have their own case, and any other value falls to default.
	 */
	public final int action;

	public MeMenuClickListener(int action) {
		this.action = action;
	}

	@Override
	public final void onClick(final View view) {
            switch (this.action) {
                // Default is listed first, but the switch matches cases by value, so only codes
                // outside 0 to 7 reach it and open feedback through LoginActivity.onFeedbackClick.
                default:
                    LoginActivity.onFeedbackClick(view);
                    return;
                case 6:
                    GiftTestActivity.onEmptyClick(view);
                    return;
                case 7:
                    GiftWallActivity.onRulesClick(view);
                    return;
                case 0:
                    // When FastClickChecker.isFastClick() returns true, the click is dropped entirely, with no navigation
                    // and no event report.
                    if(FastClickChecker.isFastClick()) {
                        return;
                    }
                    // If getRouter returns null, no page opens, but the report below is still
                    // sent.
                    UIRouter uiRouter = AppHelper.getRouter();
                    if(uiRouter != null) {
                        // ActionHandler1 is invoked with a null argument, and its result is cast
                        // to String and used as the URI.
                        String url = (String) new ActionHandler1(3).invoke(null);
                        uiRouter.openUri(url, null);
                    }
                    EventReporter2.reportEventWithDefaults("me_button_click", null, null, null, "Level", null, null, null, null, null, true, 1006);
                    return;
                case 1:
                    // This is the same throttle as case 0: a rapid repeat click skips both the
                    // mall navigation and its report.
                    if(FastClickChecker.isFastClick()) {
                        return;
                    }
                    RouteNavigator.getInstance().getClass();
                    // The route is built statically and started without a context argument.
                    RouteNavigator.build("/mall_func/MallActivity").withString("from", "me").navigation();
                    // Both throttled entries share the event name and the trailing true and 1006
                    // arguments, and differ only in the label.
                    EventReporter2.reportEventWithDefaults("me_button_click", null, null, null, "Store", null, null, null, null, null, true, 1006);
                    return;
                case 2:
                    MessageSailViewHolder.ignoreRefreshClickB(view);
                    return;
                case 3:
                    BasePacketSentListDialogFragment.openHelp(view);
                    return;
                case 4:
                    ValriLorFragment.onNoOpClick(view);
                    return;
                case 5:
                    int i = WebTestActivity.Companion.getINITIAL_VALUE();
                    return;
            }
    }
}
