package com.drarerix.ngame.sail.ui;

import common.FastClickChecker;
import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.melnorix.user.base.GradualFragment;
import com.galviza.audiolive.common.user.UserLoginHelper;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.common.utils.EventReporter2;
import com.galviza.message.chat.viewholder.ChatMessageViewHolder;

import app.util2.RxBus;
import app.util2.ViewUtilsKt;

import event.StringEvent;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Shared click listener selected by kind. Values above 13 fall through to GradualFragment, and
 * kind 13 does nothing.
 */
public final class SailActionClickListener implements View.OnClickListener {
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
                // Navigation runs before the report, so the report is skipped if navigation
                // throws.
                ViewUtilsKt.navigateTo("/login_func/LinkAccountActivity");
                EventReporter2.reportEventWithDefaults("me_setting_link_accounts_click", null, null, null, null, null, null, null, null, null, false, 2046);
                return;
            case 2 /*2*/:
                // No caller creates this case (SailActionClickListener is built with kinds 1, 7 and 13).
                throw new IllegalStateException("no caller creates case 2");
            case 3 /*3*/:
                // No caller creates this case (SailActionClickListener is built with kinds 1, 7 and 13).
                throw new IllegalStateException("no caller creates case 3");
            case 4 /*4*/:
                // No caller creates this case (SailActionClickListener is built with kinds 1, 7 and 13).
                throw new IllegalStateException("no caller creates case 4");
            case 5 /*5*/:
                // No caller creates this case (SailActionClickListener is built with kinds 1, 7 and 13).
                throw new IllegalStateException("no caller creates case 5");
            case 6 /*6*/:
                // No caller creates this case (SailActionClickListener is built with kinds 1, 7 and 13).
                throw new IllegalStateException("no caller creates case 6");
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
                // Subscribers match on the "TO_IN_MIC" string. The event carries a null payload.
                RxBus.Holder.INSTANCE.post(new StringEvent("TO_IN_MIC", null));
                return;
            case 9 /*9*/:
                // No caller creates this case (SailActionClickListener is built with kinds 1, 7 and 13).
                throw new IllegalStateException("no caller creates case 9");
            case 10 /*10*/:
                // No caller creates this case (SailActionClickListener is built with kinds 1, 7 and 13).
                throw new IllegalStateException("no caller creates case 10");
            case 11 /*11*/:
                // No caller creates this case (SailActionClickListener is built with kinds 1, 7 and 13).
                throw new IllegalStateException("no caller creates case 11");
            case 12 /*12*/:
                // No caller creates this case (SailActionClickListener is built with kinds 1, 7 and 13).
                throw new IllegalStateException("no caller creates case 12");
            // Clicks with kind 13 have no effect.
            case 13 /*13*/:
                return;
            default:
                GradualFragment.handleActionClick(view);
                return;
        }
    }

    /**
     * The holder argument is ignored and kind is fixed to 13, so this listener never reacts to
     * clicks.
     */
    public SailActionClickListener(ChatMessageViewHolder chatMessageViewHolder) {
        this.kind = 13;
    }
}
