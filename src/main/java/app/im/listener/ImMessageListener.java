/*
 * Receives one-to-one and group messages from the IM SDK, turns custom payloads into app actions,
 * and only logs plain text. A custom payload's bytes become a JSON string whose "type" picks a
 * model class to parse into with JsonUtils. Most results are posted as events on the shared RxBus
 * for subscribers elsewhere; some types instead show dialogs, refresh cached user or task data, or
 * log the user out. Group payloads take a separate path and are also gated by a protocol "action"
 * field. Constructing an instance registers it, along with a conversation logger, with the SDK.
 */
package app.im.listener;

import android.text.TextUtils;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import com.galviza.func.lantaren.honordialog.HonorActivityDialog;
import lifecycle.ActivityTracker;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.mars.xlog.Log;
import com.tencent.qcloud.tuikit.tuichat.dialog.IMFirstGetMoneyDialogFragment;
import com.tencent.qcloud.tuikit.tuichat.util.CorpusUtils;
import com.tencent.trtcvoiceroom.model.impl.base.TRTCLogger;
import com.tencent.trtcvoiceroom.model.impl.event.InviteResponseEvent;
import com.galviza.audiolive.common.data.RocketDialogReward;
import com.galviza.audiolive.common.data.UserTaskNotify;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.PkNotify;
import com.galviza.audiolive.common.helper.CustomMessageReportHelper;
import com.galviza.audiolive.common.helper.CustomServiceMessageEvent;
import com.galviza.audiolive.common.helper.ImMessageEvent;
import com.galviza.audiolive.common.helper.LevelUpgradeHelper;
import com.galviza.audiolive.common.helper.PkNotifyEvent;
import com.galviza.audiolive.common.helper.UserTaskNotifyHelper;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.service.AppRouteService;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.viewmodel.BeginnerTasksViewModel;
import com.galviza.framework.base.FwApp;

import event.ConfigHolderEvent;
import event.DetailEvent;
import event.ExitEvent;
import event.HostEvent;
import event.RoomCustomMessageEvent;
import event.RoomMessageEvent;
import event.RocketRewardEvent;
import event.StyleEvent;
import event.ViewEvent;
import event.ZoomEvent;

import org.json.JSONException;
import org.json.JSONObject;

import app.router.ServiceRouter;
import app.util2.AccountState;
import app.util2.JsonUtils;
import app.util2.RxBus;

import app.message.CommonAppNotifyMsg;
import app.message.CommonNotifyMsg;
import app.message.CustomerService;
import app.message.LevelUpgradeIm;


public final class ImMessageListener extends V2TIMSimpleMsgListener {

    private static final String TAG = "a";

    public static ImMessageListener instance;

    /**
     * Registration happens here, so each new instance is added to the SDK as another listener, and
     * messages reach an object only once it has been constructed.
     */
    public ImMessageListener() {
        V2TIMManager.getInstance().addSimpleMsgListener(this);
        V2TIMManager.getConversationManager().addConversationListener(new ImConversationListener());
    }

    /**
     * Handles one-to-one custom messages in two passes over the same string. A JSON pass handles
     * the config notification or reports the message, then a model pass dispatches on the parsed
     * type.
     */
    @Override
    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
        super.onRecvC2CCustomMessage(msgID, sender, customData);
        if (customData != null) {
            // Bytes are decoded with the platform default charset; a null payload skips all
            // handling.
            String customStr = new String(customData);
            Log.i(TAG, "onRecvC2CCustomMessage.msgID=" + msgID + " userId=" + (sender == null ? null : sender.getUserID()) +
                    " userName=" + (sender == null ? null : sender.getNickName()) + " msg=" + customStr);

            if (!TextUtils.isEmpty(customStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(customStr);
                    // A missing "type" gives the empty string, which matches no branch below and
                    // is reported with an empty type.
                    String type = jsonObject.optString("type", "");
                    if (TextUtils.equals("GAMBLING_GAMES_NOTIFY", type)) {
                        CommonNotifyMsg msg = JsonUtils.fromJson2(customStr, CommonNotifyMsg.class);
                        // Posted only for the sub-types "game" and "coinpot", and only when the
                        // hidden-version value is absent or does not contain this build's version
                        // code as text. For example, with version code 302 and a value containing
                        // "302", nothing is posted.
                        if (msg != null && (TextUtils.equals(msg.getSubType(), "game") || TextUtils.equals(msg.getSubType(), "coinpot"))
                                && (msg.getInvisibleAndroidVersion() == null || !msg.getInvisibleAndroidVersion().contains("" + AccountState.getVersionCode(FwApp.app)))) {
                            ConfigHolderEvent holderEvent = new ConfigHolderEvent();
                            holderEvent.config = msg;
                            RxBus.Holder.INSTANCE.post(holderEvent);
                        }
                        // Returns whether or not the event was posted, so this type never reaches
                        // the model dispatch below.
                        return;
                    } else { /* 其他类型消息   上报 */
                        // Every other type is reported here and then also goes through the
                        // dispatch below.
                        CustomMessageReportHelper.reportCustomMessage(type, customStr, false);
                    }
                } catch (Exception e) {
                    // A parse or report failure is only logged; control falls through to the model
                    // dispatch, which parses the string again on its own.
                    Log.e(TAG, "onRecvC2CCustomMessage handle error: " + e.getMessage());
                }
                /* 包含业务类型*/
                CustomRoomMessage msg = JsonUtils.fromJson2(customStr, CustomRoomMessage.class);
                // The checks that follow are separate ifs, not an else chain, but each compares
                // the same type string against a distinct value, so at most one branch runs per
                // message. Each branch parses the string again into its own model class.
                if (msg != null) {
                    if ("USER_TASK_FINISH_NOTIFY".equals(msg.getType())) {/* 任务完成*/
                        UserTaskNotify data = JsonUtils.fromJson2(customStr, UserTaskNotify.class);
                        if (data != null) {
                            UserTaskNotifyHelper.INSTANCE.showDialogIm(data);
                        }
                    }
                    if ("USER_LEVEL_UP_CHANGE_NOTIFY".equals(msg.getType())) {/* 等级升级*/
                        // User info is refreshed before the level dialog is shown, whether or not
                        // the level payload parses.
                        UserInfoService.INSTANCE.refreshUserInfo();
                        LevelUpgradeIm data = JsonUtils.fromJson2(customStr, LevelUpgradeIm.class);
                        if (data != null) {
                            LevelUpgradeHelper.INSTANCE.showDialogIm(data);
                        }
                    }
                    if ("IM_FIRST_PACKAGE".equals(msg.getType())) {/* 内容弹窗*/
                        IMFirstGetMoneyDialogFragment.IMRPModel data = JsonUtils.fromJson2(customStr, IMFirstGetMoneyDialogFragment.IMRPModel.class);
                        if (data != null) {
                            IMFirstGetMoneyDialogFragment.Companion.showDialog(data);
                        }
                    }
                    // This branch and the PK and customer-service branches do no work of their
                    // own. They wrap the parsed payload in an event for subscribers on the bus,
                    // and only when parsing gives a non-null result.
                    if ("COMMON_NOTIFY".equals(msg.getType())) {/* 通用弹窗*/
                        CommonAppNotifyMsg data = JsonUtils.fromJson2(customStr, CommonAppNotifyMsg.class);
                        if (data != null) {
                            RxBus.Holder.INSTANCE.post(new ImMessageEvent(data));
                        }
                    }
                    if ("PK_NOTIFY".equals(msg.getType())) { /* pk消息*/
                        PkNotify data = JsonUtils.fromJson2(customStr, PkNotify.class);
                        if (data != null) {
                            RxBus.Holder.INSTANCE.post(new PkNotifyEvent(data));
                        }
                    }
                    if ("CUSTOMER_SERVICE".equals(msg.getType())) { /* 客服消息*/
                        CustomerService data = JsonUtils.fromJson2(customStr, CustomerService.class);
                        if (data != null) {
                            RxBus.Holder.INSTANCE.post(new CustomServiceMessageEvent(data));
                        }
                    }
                    // A ban counts only from the platform's system accounts, the ones the chat list keeps out.
                    if ("USER_BAN_PLATFORM".equals(msg.getType()) && UserInfoService.INSTANCE.getUserInfo() != null && msg.getUserSimpleInfo() != null
                            && sender != null && sender.getUserID() != null
                            && (sender.getUserID().startsWith("administrator") || sender.getUserID().startsWith("melnorix_invisible"))
                            && TextUtils.equals(UserInfoService.INSTANCE.getUserInfo().getUserId(), msg.getUserSimpleInfo().getUserId())) {/* 封Id*/
                        // Runs only when a user is logged in and that user's ID equals the banned
                        // user's ID. The ban event is reported first, then the user is logged out.
                        new ReportBuilder().eventName("USER_BAN_PLATFORM").send();
                        UserInfoService.logout();
                    }
                    // Acts only when the message's userId is the logged-in user's, so messages
                    // about other users are ignored. When a room ID is present, it goes into the
                    // report's extra field as text.
                    if ("STOP_VOICE".equals(msg.getType()) && UserInfoService.INSTANCE.getUserInfo() != null && TextUtils.equals(UserInfoService.INSTANCE.getUserInfo().getUserId(), msg.getUserId())) {/* 禁麦消息*/
                        new ReportBuilder().eventName("STOP_VOICE").extra(msg.getRoomId() == null ? null : msg.getRoomId().toString()).send();
                        RxBus.Holder.INSTANCE.post(new HostEvent());
                    }
                    // Uses the same gate and report shape as the stop-voice branch, but posts
                    // ZoomEvent instead of HostEvent.
                    if ("MUTE_VOICE".equals(msg.getType()) && UserInfoService.INSTANCE.getUserInfo() != null && TextUtils.equals(UserInfoService.INSTANCE.getUserInfo().getUserId(), msg.getUserId())) {/* 静音消息*/
                        new ReportBuilder().eventName("MUTE_VOICE").extra(msg.getRoomId() == null ? null : msg.getRoomId().toString()).send();
                        RxBus.Holder.INSTANCE.post(new ZoomEvent());
                    }
                    // These two types are acted on by type alone; each only posts its marker
                    // event.
                    if ("NEWBIE_TASK_PLATFORM".equals(msg.getType())) {
                        RxBus.Holder.INSTANCE.post(new DetailEvent());
                    }
                    if ("SAIL_STATE_CHANGE".equals(msg.getType())) {
                        RxBus.Holder.INSTANCE.post(new ExitEvent());
                    }
                    // The rocket reward payload is posted only when it parses.
                    if ("CHAR_ROCKET_USER_EVENT".equals(msg.getType())) {
                        RocketDialogReward data = JsonUtils.fromJson2(customStr, RocketDialogReward.class);
                        if (data != null) {
                            RxBus.Holder.INSTANCE.post(new RocketRewardEvent(data));
                        }
                    }
                    // Accept and refuse share one event class, built from the invite ID in the
                    // message and the sender's user ID. The third argument is true for accept and
                    // false for refuse.
                    if ("ACCEPT_OFFLINE_CALL".equals(msg.getType())) {/* 对方接听*/
                        RxBus.Holder.INSTANCE.post(new InviteResponseEvent(msg.getIntiveId(), sender.getUserID(), true));
                    }
                    if ("REFUSE_OFFLINE_CALL".equals(msg.getType())) {/* 对方拒绝*/
                        RxBus.Holder.INSTANCE.post(new InviteResponseEvent(msg.getIntiveId(), sender.getUserID(), false));
                    }
                    if ("USER_TASK_CENTER_BEGINNER_TASK_REWARD_IM".equals(msg.getType())) {
                        final AppRouteService appRouteService = ServiceRouter.findService(AppRouteService.class);
                        // The reward dialog needs the routed service and is skipped if none is
                        // found, but the beginner task list is refreshed in either case. The raw
                        // JSON string is passed on unparsed.
                        if (appRouteService != null) {
                            appRouteService.showRewardDialog(customStr);
                        }
                        BeginnerTasksViewModel.INSTANCE.refreshBeginnerTasks();
                    }
                    // The dialog is shown through the current activity's support fragment manager.
                    // It is therefore skipped when no honor info is present or when the current
                    // activity is not a FragmentActivity.
                    if ("USER_HONOR_POPUP_IM".equals(msg.getType()) && msg.getHonorPopupInfo() != null && ActivityTracker.getInstance().getCurrentActivity() instanceof FragmentActivity) {/* 荣誉弹窗*/
                        HonorActivityDialog dialog = new HonorActivityDialog();
                        Bundle args = new Bundle();
                        args.putParcelable(HonorActivityDialog.ARG_HONOR_INFO, msg.getHonorPopupInfo());
                        dialog.setArguments(args);
                        // The honor info travels in the dialog's argument Bundle under the
                        // dialog's own key, and the dialog is shown with the tag "honor_popup".
                        dialog.show(((FragmentActivity) ActivityTracker.getInstance().getCurrentActivity()).getSupportFragmentManager(), "honor_popup");
                    }
                    // Posts ViewEvent first, then re-checks the common-phrase list, passing true.
                    if ("UPDATE_USER_CORPUS".equals(msg.getType())) {/* 更新常用语*/
                        RxBus.Holder.INSTANCE.post(new ViewEvent());
                        CorpusUtils.INSTANCE.checkCorpusList(true);
                    }
                }
            }
        }
    }

    /**
     * Plain-text one-to-one messages are only logged.
     */
    @Override
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
        super.onRecvC2CTextMessage(msgID, sender, text);
        Log.i(TAG, "onRecvC2CTextMessage: " + msgID + " " + (sender == null ? null : sender.getNickName()) + " " + text);
    }

    /**
     * Handles group custom messages. Only protocol action 301 (room custom messages) is acted on,
     * and the payload's type is mapped to a small internal code that picks the handler.
     */
    @Override
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
        // Null data is logged and dropped before any decoding.
        if (customData == null) {
            Log.i(TAG, "onRecvGroupCustomMessage msgID=" + msgID + " groupID=" + groupID + " customData is null");
            return;
        }
        String customStr = new String(customData);
        Log.i(TAG, "onRecvGroupCustomMessage msgID=" + msgID + " groupID=" + groupID + " customStr=" + customStr);
        if (!TextUtils.isEmpty(customStr)) {
            try {
                JSONObject jsonObject = new JSONObject(customStr);
                String version = jsonObject.optString("version", "1.0");
                // A missing version counts as "1.0". Any other version is only logged, and
                // handling carries on below.
                if (!version.equals("1.0")) {/* protocol version*/
                    TRTCLogger.e(TAG, "protocol version is not match, ignore msg.");
                }

                // A missing action defaults to 301, so payloads without that field are treated as
                // room custom messages; other actions are ignored.
                int action = jsonObject.optInt("action", 301);/* protocol action*/
                if (action == 301) {/* 房间自定义消息 */
                    String type = jsonObject.optString("type", "");

                    // The action variable is reused to hold an internal code: 0 to 4 for the five
                    // known types, and -1 for anything else, which the next switch ignores. For
                    // example, {"type":"LUCKY_GIFT_NOTIFY"} with no action field gives 301, then
                    // code 3, then a StyleEvent.
                    switch (type) {
                        case "OUTSIDE_ROOM_RED_PACKAGE":
                            action = 0;
                            break;
                        case "ROOM_RED_PACKAGE":
                            action = 1;
                            break;
                        case "ROOM_USER_SEND_GIFT":
                            action = 2;
                            break;
                        case "LUCKY_GIFT_NOTIFY":
                            action = 3;
                            break;
                        case "ROOM_COMBO_REWARD":
                            action = 4;
                            break;
                        default:
                            action = -1;
                            break;
                    }
                    switch (action) {
                        case 0:        /* 外部红包*/
                        case 1: {      /* 给房间发红包*/

                            // Both red-package types post the parse result directly, together with
                            // the group ID and the type string.
                            RxBus.Holder.INSTANCE.post(new RoomMessageEvent(groupID, type, JsonUtils.fromJson2(customStr, CustomRoomMessage.class)));
                        }
                        break;
                        case 2: {      /* 房间送礼*/
                            // Gifts sent by the logged-in user are skipped, so only other members'
                            // gifts produce an event.
                            if (!TextUtils.equals(UserInfoService.INSTANCE.getUserId(), sender.getUserID())) {
                                CustomRoomMessage msg = JsonUtils.fromJson2(customStr, CustomRoomMessage.class);
                                RxBus.Holder.INSTANCE.post(new RoomMessageEvent(groupID, type, msg));
                            }

                        }
                        break;
                        case 3: {      /* 幸运礼物*/
                            // Lucky-gift payloads parse as a notify message and are posted in a
                            // StyleEvent that also carries the group ID and type.
                            CommonNotifyMsg msg = JsonUtils.fromJson2(customStr, CommonNotifyMsg.class);
                            if (msg != null) {
                                StyleEvent styleEvent = new StyleEvent();
                                styleEvent.chatId = groupID;
                                styleEvent.msgType = type;
                                styleEvent.notifyMsg = msg;
                                RxBus.Holder.INSTANCE.post(styleEvent);
                            }
                        }
                        break;
                        case 4: {      /* 连击奖励*/
                            // Combo rewards are posted as a RoomCustomMessageEvent carrying the
                            // group ID and the parsed message.
                            CustomRoomMessage msg = JsonUtils.fromJson2(customStr, CustomRoomMessage.class);
                            if (msg != null) {
                                RoomCustomMessageEvent customMessageEvent = new RoomCustomMessageEvent();
                                customMessageEvent.chatId = groupID;
                                customMessageEvent.roomMessage = msg;
                                RxBus.Holder.INSTANCE.post(customMessageEvent);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            } catch (JSONException e) {
                // Only JSON errors are caught here; the message is dropped after logging.
                Log.e(TAG, "onRecvGroupCustomMessage parse error: " + e.getMessage());

            }
        }
    }

    /**
     * Plain-text group messages are only logged.
     */
    @Override
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
        super.onRecvGroupTextMessage(msgID, groupID, sender, text);
        Log.i(TAG, "onRecvGroupTextMessage: " + msgID + " " + (sender == null ? null : sender.getNickName()) + " " + text);
    }

}
