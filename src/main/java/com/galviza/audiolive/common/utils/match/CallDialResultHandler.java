/*
 * Handles the outcome of placing a call, given a result code, a message and a CreateCallRes. If
 * the user is in a chatroom or already chatting, it drops the result and shows a toast. Otherwise
 * code 1 opens the call screen by URI, and code 120037 passes a RechargeDialogAction carrying the
 * same label, flag and start time to the recharge guide. Any other code sends a failed-dial report
 * and toasts the message. The constructor stores the callee data and dial start time that invoke
 * reads.
 */
package com.galviza.audiolive.common.utils.match;

import android.net.Uri;

import app.router.ServiceRouter;
import kotlin.jvm.functions.Function3;
import com.soldaren.melnorix.R;
import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.data.match.CreateCallRes;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.service.CallService;
import com.galviza.audiolive.common.service.RoomService;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.common.utils.RechargeGuideHelper;
import com.galviza.audiolive.common.utils.ToastUtils2;
import com.galviza.framework.base.FwApp;

import kotlin.Unit;

/**
 * 发起呼叫结果处理
 */
public final class CallDialResultHandler implements Function3<Integer, String, CreateCallRes, Unit> {

    public final String userId;

    public final String userAvatar;

    /**
     * May be null: the call URI then gets an empty match_label, while the recharge path passes the
     * null on.
     */
    public final String matchLabel;

    /**
     * Sent unencoded as the isAnchor query value and as extra3 of failure reports.
     */
    public final String anchorFlag;

    /**
     * Same clock as System.currentTimeMillis, since reports send now minus this value: a dial
     * started at 1000 that fails at 1800 reports 800.
     */
    public final long startTimeMillis;

    public CallDialResultHandler(String userId, String userAvatar, String matchLabel, String anchorFlag, long startTimeMillis) {
        this.userId = userId;
        this.userAvatar = userAvatar;
        this.matchLabel = matchLabel;
        this.anchorFlag = anchorFlag;
        this.startTimeMillis = startTimeMillis;
    }

    /**
     * Arguments arrive as (code, message, result): an Integer code that must not be null, a String
     * message and a CreateCallRes that may be null.
     */
    @Override
    public final Unit invoke(Integer o, String o2, CreateCallRes o3) {
        // Unboxing throws if the code is null.
        int code = (int) o;
        String msg = o2;
        CreateCallRes res = o3;

        // Busy checks come before the code is examined, so even code 1 is dropped while the user
        // is busy; a service that cannot be found skips its check.
        RoomService roomService = ServiceRouter.findService(RoomService.class);
        if (roomService != null && roomService.isInLantaRen()) {
            ToastUtils2.showToastText(FwApp.a.getString(R.string.toast_you_are_currently_in_a_chatroom));
            return Unit.INSTANCE;
        }

        CallService callService = ServiceRouter.findService(CallService.class);
        if (callService != null && callService.isInChatting()) {
            ToastUtils2.showToastText(FwApp.a.getString(R.string.match_line_busy));
            return Unit.INSTANCE;
        }

        switch (code) {
            case 1:
                UIRouter router = AppHelper.getUIBusService();
                // With no UI bus service the success case ends without navigating.
                if (router != null) {
                    // A null result puts the text null into roomId, recordId and price.
                    String roomId = res != null ? res.getRoomId() : null;
                    String recordId = res != null ? res.getId() : null;
                    String price = res != null ? res.getPrice() : null;
                    String label = matchLabel == null ? "" : matchLabel;
                    //router to match activity
                    String uri = "melnorix://match/match/CallActivity"
                            + "?userId=" + userId
                            + "&userAvatar=" + Uri.encode(userAvatar)
                            + "&roomId=" + roomId
                            + "&recordId=" + recordId
                            + "&price=" + price
                            + "&match_label=" + Uri.encode(label)
                            + "&isAnchor=" + anchorFlag;
                    // Only the avatar and the label are URI-encoded; the other values go into the
                    // query as they are.
                    router.openUri(uri, null);
                }
                break;
            case 120037:
                // 余额不足，尝试弹出充值引导
                RechargeGuideHelper.INSTANCE.tryShowRechargeGuide(
                        FwApp.a,
                        "im_call_not_enough",
                        0,
                        new RechargeDialogAction(msg, code, anchorFlag, matchLabel, startTimeMillis)
                );
                break;
            default:
                // 其他失败：埋点并提示
                new ReportBuilder()
                        .eventName("voice_caller_dial")
                        .label("0")
                        .refer("IM")
                        .extra("code:" + code + "-msg:" + msg)
                        .extra1(String.valueOf(System.currentTimeMillis() - startTimeMillis))
                        .extra3(anchorFlag)
                        .send(true);
                ToastUtils2.showToastMessage(msg);
                break;
        }

        return Unit.INSTANCE;
    }
}
