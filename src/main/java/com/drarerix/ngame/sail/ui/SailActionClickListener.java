/*
 * One View.OnClickListener class serves many unrelated screens by switching on an int chosen at
 * construction. Most kinds forward the clicked view to a static handleActionClick on another
 * class. A few kinds act inline: they navigate to a route, post a bus event, flip a Flutter debug
 * flag or open a dialog URI. Some kinds only touch a static field and do nothing else. The
 * listener keeps no state of its own beyond the kind, so one instance can be reused across views.
 */
package com.drarerix.ngame.sail.ui;

import common.FastClickChecker;
import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplySpeedDialogFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageSailViewHolder;
import com.galviza.audiolive.act.DebugActivity;
import com.galviza.audiolive.common.config.AppUrls;
import com.galviza.audiolive.common.dialog.TaskNotifyDialog;
import com.galviza.audiolive.common.utils.ToastUtils2;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;
import com.galviza.gift.dialog.BuffComboDialogFragment;
import com.galviza.wallet.fragment.CoinsFragmentV2;
import app.flutter.bridge.FlutterEventHandler;
import router.RouteNavigator;
import com.melnorix.user.base.GradualFragment;
import com.galviza.audiolive.common.user.UserLoginHelper;
import com.galviza.audiolive.common.utils.AppHelper;

import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.message.chat.viewholder.ChatMessageViewHolder;

import app.util2.RxBus;
import app.util2.ViewUtilsKt;

import event.StringEvent;

import java.util.concurrent.ThreadPoolExecutor;


public final class SailActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 13 have their own cases, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int kind;

    public SailActionClickListener(int i) {
        this.kind = i;
    }

    private final void ignoreClick(View view) {}

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 /*0*/:
                SailMainFragment.handleActionClick(view);
                return;
            case 1 /*1*/:
                ViewUtilsKt.navigateTo("/login_func/LinkAccountActivity");
                // The event name is reported through reportEventWithDefaults with every optional
                // argument null and the bitmask 2046. The mask is passed through as given.
                EventReporter2.reportEventWithDefaults("me_setting_link_accounts_click", null, null, null, null, null, null, null, null, null, false, 2046);
                return;
            case 2 /*2*/:
                IMReplySpeedDialogFragment.handleActionClick(view);
                return;
            case 3 /*3*/:
                MessageSailViewHolder.handleActionClick(view);
                return;
            case 4 /*4*/:
                // only reads the static field, which makes sure the class is initialized
                int i = DebugActivity.initFlag;
                // In the test environment the toast is shown and debugMode is left unchanged.
                // Otherwise each click flips debugMode: true becomes false and false becomes true,
                // and a toast reports the new state.
                if (AppUrls.isTestEnv) {
                    ToastUtils2.showToastText("\u56fa\u5b9a\u652f\u6301");
                } else if (FlutterEventHandler.debugMode) {
                    FlutterEventHandler.debugMode = false;
                    ToastUtils2.showToastText("\u5df2\u7981\u7528");
                } else {
                    FlutterEventHandler.debugMode = true;
                    ToastUtils2.showToastText("\u5df2\u652f\u6301");
                }
                return;
            case 5 /*5*/:
                // only reads the static field, which makes sure the class is initialized
                int i2 = DebugActivity.initFlag;
                RouteNavigator.getInstance().getClass();
                // Opens the first-recharge route with showChannel set to 0 and showFindMore set to
                // true.
                RouteNavigator.build("/wallet/FirstRechargeActivity").withInt("showChannel", 0).withBoolean("showFindMore", true).navigation();
                return;
            case 6 /*6*/:
                TaskNotifyDialog.handleActionClick(view);
                return;
            case 7 /*7*/:
                // The dialog opens only when FastClickChecker.isFastClick() is false and the user is logged in. A null UI
                // bus service makes the click a no-op.
                if (!FastClickChecker.isFastClick() && !UserLoginHelper.showLoginIfGuest()) {
                    UIRouter uIBusService = AppHelper.getUIBusService();
                    if (uIBusService != null) {
                        uIBusService.openUri("melnorix://melnorix/RocketDialog", null);
                        return;
                    }
                    return;
                }
                return;
            case 8 /*8*/:
                // only reads the static field, which makes sure the class is initialized
                ThreadPoolExecutor executor = RxBus.executor;
                // Posts a StringEvent carrying "TO_IN_MIC" and a null payload on the shared RxBus
                // instance. Subscribers to that event react to it, and this listener does nothing
                // more.
                RxBus.Holder.INSTANCE.post(new StringEvent("TO_IN_MIC", null));
                return;
            case 9 /*9*/:
                ValriLorEnterFragment.handleActionClick(view);
                return;
            case 10 /*10*/:
                ValriLorFragment.handleActionClick(view);
                return;
            case 11 /*11*/:
                // only reads the static field, which makes sure the class is initialized
                String str = BuffComboDialogFragment.TAG;
                // Kinds 11 and 13 leave the click with no effect beyond class initialization for
                // kind 11.
                return;
            case 12 /*12*/:
                CoinsFragmentV2.handleActionClick(view);
                return;
            case 13 /*13*/:
                return;
            default:
                // Reached for kind 14 and above and for negative kinds, which all forward to
                // GradualFragment.
                GradualFragment.handleActionClick(view);
                return;
        }
    }

    /**
     * The view holder argument is not stored. Every listener built through this constructor gets
     * kind 13, so its clicks do nothing.
     */
    public SailActionClickListener(ChatMessageViewHolder chatMessageViewHolder) {
        this.kind = 13;
    }
}
