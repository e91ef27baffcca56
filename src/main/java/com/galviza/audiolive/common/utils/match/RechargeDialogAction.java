/*
 * Callback handed to the recharge guide after a low-balance call failure, and invoked with whether
 * the guide was shown. If it was, nothing happens. Otherwise it shows a dialog built from string
 * resources and sends the same failed-dial report as CallDialResultHandler, with the time elapsed
 * since the dial began.
 */
package com.galviza.audiolive.common.utils.match;

import com.soldaren.melnorix.R;
import com.melnorix.user.badges.BadgeResultDispatcher;
import com.galviza.audiolive.common.dialog.MatchCommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RechargeDialogAction implements Function1 {

    public final int code;

    public final String message;

    public final long startTimeMillis;

    public final String anchorFlag;

    public final String matchLabel;

    public RechargeDialogAction(String msg, int code, String anchorFlag, String matchLabel, long startTimeMillis) {
        this.code = code;
        this.message = msg;
        this.startTimeMillis = startTimeMillis;
        this.anchorFlag = anchorFlag;
        this.matchLabel = matchLabel;
    }

    /**
     * The argument must be a non-null Boolean, or the cast throws.
     */
    @Override
    public final Object invoke(Object o) {
        //是否已显示引导弹窗
        boolean isShown = (boolean) o;
        if (isShown) { //已显示引导弹窗, 不再弹出充值弹窗
            return Unit.INSTANCE;
        }

        //余额不足弹窗
        String title = FwApp.a.getResources().getString(R.string.im_message_recharge_title);
        String content = FwApp.a.getResources().getString(R.string.im_call_recharge_msg);
        String action = FwApp.a.getResources().getString(R.string.im_message_recharge_action);
        // Missing strings become empty. The only button pairs the action text with a
        // BadgeResultDispatcher built from the match label and 20, and the third argument stays
        // null.
        MatchCommonDialog.MatchDialogBuilder builder = new MatchCommonDialog.MatchDialogBuilder(
                title == null ? "" : title,
                content == null ? "" : content,
                null,
                new Pair(action == null ? "" : action,
                        new BadgeResultDispatcher(matchLabel, 20)));
        MatchCommonDialog dialog = new MatchCommonDialog();
        dialog.setBuilder(builder);
        dialog.showTopActivity();
        // This report is sent only when this dialog is shown, not when the guide was shown
        // instead.
        new ReportBuilder()
                .eventName("voice_caller_dial")
                .label("0")
                .refer("IM")
                .extra("code:" + code + "-msg:" + message)
                .extra1(String.valueOf(System.currentTimeMillis() - startTimeMillis))
                .extra3(anchorFlag)
                .send(true);
        return Unit.INSTANCE;
    }
}
