/*
 * Handles the result of a voice-room login call. For any kind other than 1, code 0 counts as
 * success: the method logs, and when the upload flag is on it sets the saved user's nickname,
 * avatar, effects URL, content style and badge icons on the room. A nonzero code first asks the
 * login manager for a new user signature if b is set, then logs and reports the error. Kind 1
 * throws IllegalStateException.
 */
package androidx.media3.exoplayer.trackselection;

import app.util2.JsonUtils;

import com.tencent.mars.xlog.Log;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.data.UserInfo;

import app.im.LoginManager2;

/**
 * A callback whose kind a chooses how c_3, d, b and e are read.
 */
public final class TrtcLoginCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final int a;
    public final Object c_3;
    public final Object d;
    /**
     * When true, a failed login calls fetchTrtcUserSig before the error is logged and reported.
     */
    public final boolean b;
    public final Object e;

    @Override
    public void onCallback(int code, String msg) {
        switch (a){
            // no caller creates case 1
            case 1:
                throw new IllegalStateException("no caller creates case 1");
            default:
                LoginManager2 loginManager = (LoginManager2) c_3;
                UserInfo savedUserInfo = (UserInfo) d;
                TRTCVoiceRoom trtcLantaRen = (TRTCVoiceRoom) e;
                if (code == 0) {
                    Log.d("g", "登录TRTC成功");
                    if (com.galviza.audiolive.common.utils.UploadImInfoFlag.isUploadImInfoEnabled()) {
                        Log.d("g", "设置TRTC用户名和头像");
                        // A null content style is sent as an empty string instead of being
                        // serialized.
                        String contentStyle = savedUserInfo.getContentStyle() != null ? JsonUtils.toJson2(savedUserInfo.getContentStyle()) : "";
                        trtcLantaRen.setSelfProfile(savedUserInfo.getNickName(),
                                savedUserInfo.getHeadAvatar(),
                                savedUserInfo.getEffectsUrl(),
                                contentStyle,
                                savedUserInfo.getBadgeIconList(),
                                (profileCode, profileMsg) -> Log.d("g", "setSelfProfile " + profileCode + ": " + profileMsg));
                    }
                    // Success returns early, so the failure path below, including the signature
                    // refetch, runs only for nonzero codes.
                    return;
                }
                if (b) {
                    loginManager.fetchTrtcUserSig(savedUserInfo, true);
                }
                Log.e("g", "登录TRTC失败 " + code + ": " + msg);
                LoginManager2.reportEvent("loginTRTCOnError", String.valueOf(code), msg);
                break;
        }
    }

    /**
     * The argument order differs from the field order: owner goes to c_3, data to d, extra to e
     * and flag to b.
     */
    public TrtcLoginCallback(Object owner, Object data, Object extra, boolean flag, int kind) {
        this.a = kind;
        this.c_3 = owner;
        this.d = data;
        this.e = extra;
        this.b = flag;
    }
}
