package androidx.media3.exoplayer.trackselection;

import com.galviza.audiolive.common.report.ReportBuilder;
import android.content.Context;
import android.os.Handler;

import androidx.media3.common.TrackGroup;

import app.dispatch2.AppUtils2;

import apputil.ImExecutors;
import app.util2.JsonUtils;

import com.soldaren.melnorix.R;
import com.tencent.mars.xlog.Log;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.utils.ToastUtils2;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.im.LoginManager2;

import app.tag.TagResult;

/**
 * One class serves two roles. As a track info factory, c_3, d, b and e carry the selector
 * arguments. As a callback, a chooses how those fields are read.
 */
public final class e implements DefaultTrackSelector.TrackInfo.Factory,TRTCVoiceRoomCallback.ActionCallback {
    public final int a;
    public final Object c_3;
    public final Object d;
    public final boolean b;
    public final Object e;

    /**
     * Sets kind 0 and fixes the field types that create relies on.
     */
    public e(DefaultTrackSelector owner, DefaultTrackSelector.Parameters data, boolean flag, int[] extra) {
        this.a = 0;
        this.c_3 = owner;
        this.d = data;
        this.b = flag;
        this.e = extra;
    }

    @Override
    public List create(int group, TrackGroup trackGroup, int[] data) {
        return DefaultTrackSelector.b(
                (DefaultTrackSelector) c_3,
                (DefaultTrackSelector.Parameters) d,
                b,
                (int[]) e,
                group,
                trackGroup,
                data);
    }

    @Override
    public void onCallback(int code, String msg) {
        switch (a){
            case 1:
                Context context = (Context) c_3;
                List<TagResult> list = (List<TagResult>) d;
                CustomRoomMessage message = (CustomRoomMessage) e;
                // Code 6014 is checked before the success test; since it is non-zero, it also
                // reaches the failure toast below.
                if (code == 6014) {
                    ThreadPoolExecutor executor = ImExecutors.executor;
                    AppUtils2.imGreyTest(ImExecutors.GreyTest.task);
                }
                if (code == 0) {
                    context.getString(R.string.trtcvoiceroom_toast_sent_successfully);
                    Handler handler = ToastUtils2.handler;
                    String remindUid = null;
                    // Only the first entry can supply a remind id; a null list, an empty list or a
                    // null first entry leaves it null.
                    if (list != null && !list.isEmpty() && list.get(0) != null) {
                        remindUid = list.get(0).id;
                    }
                    // The event reports "remind" only for a non-null id that r_2.y rejects, and
                    // "normal" otherwise. Extra is "2" when b is true and "1" otherwise, and
                    // itemId is null without a room id.
                    new ReportBuilder().eventName("chatroom_msg_send")
                            .itemId(message.getRoomId() != null ? message.getRoomId().toString() : null)
                            .actionParam(!(remindUid == null || kotlin.text.r_2.y(remindUid)) ? "remind" : "normal")
                            .extra(b ? "2" : "1")
                            .send(true);
                } else {
                    ToastUtils2.showToastText(context.getString(R.string.trtcvoiceroom_toast_sent_message_failure,
                            code, msg));
                }
                break;
            default:
                LoginManager2 loginManager = (LoginManager2) c_3;
                UserInfo savedUserInfo = (UserInfo) d;
                TRTCVoiceRoom trtcLantaRen = (TRTCVoiceRoom) e;
                // Success returns early, so the re-fetch, error log and report below run only for
                // non-zero codes.
                if (code == 0) {
                    Log.d("g", "登录TRTC成功");
                    if (com.galviza.audiolive.common.utils.UploadImInfoFlag.isUploadImInfoEnabled()) {
                        Log.d("g", "设置TRTC用户名和头像");
                        // A missing content style is sent as an empty string instead of null.
                        String contentStyle = savedUserInfo.getContentStyle() != null ? JsonUtils.toJson2(savedUserInfo.getContentStyle()) : "";
                        trtcLantaRen.setSelfProfile(savedUserInfo.getNickName(),
                                savedUserInfo.getHeadAvatar(),
                                savedUserInfo.getEffectsUrl(),
                                contentStyle,
                                savedUserInfo.getBadgeIconList(),
                                new android.support.v4.media.session.g_2(28));
                    }
                    return;
                }
                // Flag b decides whether a failed login triggers fetchTrtcUserSig; this happens
                // before the failure is logged and reported.
                if (b) {
                    loginManager.fetchTrtcUserSig(savedUserInfo, true);
                }
                Log.e("g", "登录TRTC失败 " + code + ": " + msg);
                LoginManager2.reportEvent("loginTRTCOnError", String.valueOf(code), msg);
                break;
        }
    }

    /**
     * The arguments come as owner, data, extra, flag, kind, which differs from the field
     * declaration order.
     */
    public e(Object owner, Object data, Object extra, boolean flag, int kind) {
        this.a = kind;
        this.c_3 = owner;
        this.d = data;
        this.e = extra;
        this.b = flag;
    }
}
