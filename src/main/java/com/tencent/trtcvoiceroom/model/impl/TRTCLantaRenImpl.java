/*
 * Voice-room engine kept as one shared instance that joins a TRTC audio service with the room's IM
 * group. The seat list lives in mSeats; each seat operation builds a copy, edits it and passes it
 * to commitSeats, which runs applySeats (diff against the old list, per-seat delegate events,
 * anchor/audience switch) and then broadcastSeats (a group custom message with action 302 plus the
 * group's "seats" attribute). Incoming group custom messages are routed by action: seat messages
 * are applied through applySeats, room messages go to the delegates. The IM listeners register on
 * the first setDelegate, login or room entry and stay until destroySharedInstance.
 */
package com.tencent.trtcvoiceroom.model.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDelegate;
import com.tencent.trtcvoiceroom.model.impl.base.TRTCLogger;
import com.tencent.trtcvoiceroom.model.impl.base.TXInviteData;
import com.tencent.trtcvoiceroom.model.impl.base.TXSeatInfo;
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent;
import com.tencent.trtcvoiceroom.model.impl.event.InviteResponseEvent;
import com.tencent.trtcvoiceroom.model.impl.event.TRTCRouterService;
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenTRTCService;
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenTRTCServiceDelegate;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util2.JsonUtils;
import app.util2.RxBus;

/**
 * The voice-room engine over the TRTC half (LantaRenTRTCService) and the room's IM group.
 * Room messages travel as group custom messages in the room protocol ({"version":"1.0",
 * "action":301, "type":cmd, ...}); the seats are kept by the engine and every change is announced
 * to the room as a seat message (action 302), which the other members' engines apply, and kept
 * as the group's "seats" attribute, which a member who enters later reads.
 * All callbacks run on the main thread.
 */
public class TRTCLantaRenImpl extends TRTCVoiceRoom implements LantaRenTRTCServiceDelegate {
    private static final String TAG = "TRTCLantaRenImpl";
    static final String PROTOCOL_VERSION = "1.0";
    static final int ACTION_ROOM_CUSTOM = 301;
    /**
     * Seat messages carry this action and room messages carry 301; a received message with no
     * "action" is read as 301 in onRoomCustomData.
     */
    static final int ACTION_SEAT_SYNC = 302;
    /**
     * The IM group type used both by createRoom and by the group made on the fly during a call's
     * entry.
     */
    static final String GROUP_TYPE_ROOM = "AVChatRoom";
    /** The room group's attribute that holds its seats (the seat message's "seats" array). */
    static final String ATTR_SEATS = "seats";
    /** The code the app reads as "room exists already, enter it" after createRoom. */
    static final int CODE_ROOM_EXISTS = 10056;

    /**
     * Read and replaced only inside the class-locked sharedInstance and destroySharedInstance.
     */
    private static TRTCLantaRenImpl sInstance;

    /**
     * Answers decided synchronously are posted here, so callers receive them after the call
     * returns, as they do with the SDK's asynchronous answers.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Delegates are added and removed while events are being delivered; iteration runs over a
     * snapshot, so removing oneself inside a callback does not break the loop.
     */
    private final List<TRTCVoiceRoomDelegate> mDelegates = new CopyOnWriteArrayList<>();
    private final LantaRenTRTCService mTRTCService = LantaRenTRTCService.getInstance();
    /**
     * Index is the seat number; reads and replacements lock on the list itself. Apart from the
     * clears on room change and createRoom's initial fill, its contents change only in applySeats.
     */
    private final List<TXSeatInfo> mSeats = new ArrayList<>();
    /**
     * Filled only by getUserInfoList and read by both userOf methods; the own entry is dropped
     * after setSelfProfile and the whole map is cleared on logout.
     */
    private final Map<String, TRTCVoiceRoomDef.UserInfo> mUserCache = new HashMap<>();
    private Context mContext;
    /**
     * Group ID of the current room, null when in none; every IM event is filtered against it
     * through isCurrentRoom.
     */
    private String mRoomId;
    private long mCurrentRoomId;
    /**
     * Keeps startListening from registering the same listeners twice.
     */
    private boolean mListening;

    private final V2TIMSimpleMsgListener mMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // The user may be in other groups; their messages are dropped here.
            if (!isCurrentRoom(groupID)) return;
            TRTCVoiceRoomDef.UserInfo user = userOf(sender);
            for (TRTCVoiceRoomDelegate d : mDelegates) d.onRecvRoomTextMsg(text, user);
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            // Bytes are decoded as UTF-8, the encoding sendGroupData uses.
            if (!isCurrentRoom(groupID) || customData == null) return;
            onRoomCustomData(new String(customData, StandardCharsets.UTF_8), userOf(sender));
        }
    };

    private final V2TIMGroupListener mGroupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            // Every member who joins is reported separately through onAudienceEnter, whether or
            // not they later take a seat.
            if (!isCurrentRoom(groupID) || memberList == null) return;
            for (V2TIMGroupMemberInfo m : memberList) {
                TRTCVoiceRoomDef.UserInfo user = userOf(m);
                for (TRTCVoiceRoomDelegate d : mDelegates) d.onAudienceEnter(user);
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (!isCurrentRoom(groupID)) return;
            TRTCVoiceRoomDef.UserInfo user = userOf(member);
            for (TRTCVoiceRoomDelegate d : mDelegates) d.onAudienceExit(user);
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            // Only the delegates are told; mRoomId and the seats are left as they are.
            if (!isCurrentRoom(groupID)) return;
            for (TRTCVoiceRoomDelegate d : mDelegates) d.onRoomDestroy(groupID);
        }
    };

    /** Signaling invitations to this user: the delegates hear each one; a 1v1 call (a mate's) goes on the bus as C2cCallEvent,
     *  the invitee's answer to this user's invitation as InviteResponseEvent. */
    private final V2TIMSignalingListener mSignalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            TXInviteData invite = JsonUtils.fromJson2(data, TXInviteData.class);
            // An invitation whose data parses to null is ignored completely, delegates included.
            if (invite == null) return;
            for (TRTCVoiceRoomDelegate d : mDelegates) d.onReceiveNewInvitation(inviteID, inviter, invite.command, invite.message);
            // A 1v1 call goes out three ways after the delegates: to the routed TRTCRouterService
            // when ARouter finds one, and as a C2cCallEvent on the bus.
            if (TXInviteData.CMD_1v1_CALL.equals(invite.command)) {
                TRTCRouterService router = ARouter.getInstance().navigation(TRTCRouterService.class);
                if (router != null) router.onReceive1v1Call(inviteID, invite.message);
                RxBus.Holder.INSTANCE.post(new C2cCallEvent(inviteID, invite.message));
            }
        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            for (TRTCVoiceRoomDelegate d : mDelegates) d.onInviteeAccepted(inviteID, invitee);
            // The bus event carries true here and false for a rejection, so one subscriber can
            // handle both answers.
            RxBus.Holder.INSTANCE.post(new InviteResponseEvent(inviteID, invitee, true));
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            for (TRTCVoiceRoomDelegate d : mDelegates) d.onInviteeRejected(inviteID, invitee);
            RxBus.Holder.INSTANCE.post(new InviteResponseEvent(inviteID, invitee, false));
        }
    };

    private TRTCLantaRenImpl(Context context) {
        // Only the application context is kept, so the shared instance holds no Activity; a null
        // context is allowed.
        mContext = context == null ? null : context.getApplicationContext();
        mTRTCService.setContext(mContext);
    }

    public static synchronized TRTCLantaRenImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCLantaRenImpl(context);
        } else if (sInstance.mContext == null && context != null) {
            sInstance.mContext = context.getApplicationContext();
            sInstance.mTRTCService.setContext(sInstance.mContext);
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            // Listeners and delegates go, but the room is not left: TRTC and the group are
            // untouched here.
            sInstance.stopListening();
            sInstance.mDelegates.clear();
            sInstance = null;
        }
    }

    private void startListening() {
        if (mListening) return;
        mListening = true;
        V2TIMManager.getInstance().addSimpleMsgListener(mMsgListener);
        V2TIMManager.getInstance().addGroupListener(mGroupListener);
        V2TIMManager.getSignalingManager().addSignalingListener(mSignalingListener);
        // The TRTC service's events reach the delegates through this object's
        // LantaRenTRTCServiceDelegate methods at the end of the class.
        mTRTCService.setDelegate(this);
    }

    private void stopListening() {
        mListening = false;
        V2TIMManager.getInstance().removeSimpleMsgListener(mMsgListener);
        V2TIMManager.getInstance().removeGroupListener(mGroupListener);
        V2TIMManager.getSignalingManager().removeSignalingListener(mSignalingListener);
        mTRTCService.removeDelegate(this);
    }

    private boolean isCurrentRoom(String groupID) {
        return mRoomId != null && mRoomId.equals(groupID);
    }

    /**
     * Seat ownership is compared against this: the IM login user, else the user given to init,
     * else null.
     */
    private String selfId() {
        String login = V2TIMManager.getInstance().getLoginUser();
        return login != null ? login : mUserId;
    }

    private static void answer(TRTCVoiceRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) callback.onCallback(code, msg);
    }

    /* ------------------------------------------------ account */

    @Override
    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        // A delegate already added is not added twice; startListening is idempotent, so every call
        // is cheap after the first. removeDelegate does not stop listening.
        if (delegate != null && !mDelegates.contains(delegate)) mDelegates.add(delegate);
        startListening();
    }

    @Override
    public void removeDelegate(TRTCVoiceRoomDelegate delegate) {
        mDelegates.remove(delegate);
    }

    @Override
    public void init(int sdkAppId, String userId, String userSig) {
        mSdkAppId = sdkAppId;
        mUserId = userId;
        mTRTCService.init(sdkAppId, userId, userSig);
    }

    @Override
    public void login(int sdkAppId, int imAppId, String userId, String imUserSig, String trtcUserSig,
                      TRTCVoiceRoomCallback.ActionCallback callback) {
        TRTCLogger.i(TAG, "login sdkAppId:" + sdkAppId + " imAppId:" + imAppId + " userId:" + userId);
        // The TRTC account is stored before the IM check, so it is set even when IM is already
        // logged in.
        init(sdkAppId, userId, trtcUserSig);
        startListening();
        // Already logged in to IM as this user: the IM login is skipped and success is posted.
        if (TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), userId)) {
            mMainHandler.post(() -> answer(callback, 0, "login success"));
            return;
        }
        V2TIMManager.getInstance().login(userId, imUserSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                answer(callback, 0, "login success");
            }

            @Override
            public void onError(int code, String desc) {
                answer(callback, code, desc);
            }
        });
    }

    @Override
    public void logout(TRTCVoiceRoomCallback.ActionCallback callback) {
        // The current room is left with no callbacks and autoReconnect false, so the mute flags
        // reset as well; the IM session itself is not ended here.
        if (mRoomId != null) {
            exitRoom(mRoomId, null, null, false);
        }
        mUserId = null;
        mUserCache.clear();
        mMainHandler.post(() -> answer(callback, 0, "logout success"));
    }

    @Override
    public void setSelfProfile(String userName, String avatarUrl, String effectUrl, String contentStyle,
                               List<String> badgeIconList, TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarUrl);
        HashMap<String, byte[]> custom = new HashMap<>();
        // A null value is stored as empty bytes; toUserInfo's text() reads empty bytes back as
        // null, so a cleared effect comes back as null.
        custom.put("effect", bytes(effectUrl));
        custom.put("conStyle", bytes(contentStyle));
        // Badges are stored as a JSON array string, e.g. ["a.png","b.png"]; a null list becomes
        // the empty string.
        custom.put("badges", bytes(badgeIconList == null ? "" : new JSONArray(badgeIconList).toString()));
        info.setCustomInfo(custom);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Drops the stale own profile, so userOf falls back to member info or the bare ID
                // until getUserInfoList fetches it again.
                mUserCache.remove(selfId());
                answer(callback, 0, "set profile success");
            }

            @Override
            public void onError(int code, String desc) {
                answer(callback, code, desc);
            }
        });
    }

    private static byte[] bytes(String s) {
        return (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
    }

    private static String text(Map<String, byte[]> custom, String key) {
        byte[] b = custom == null ? null : custom.get(key);
        // Missing and empty values both come back as null.
        return b == null || b.length == 0 ? null : new String(b, StandardCharsets.UTF_8);
    }

    private TRTCVoiceRoomDef.UserInfo toUserInfo(V2TIMUserFullInfo full) {
        TRTCVoiceRoomDef.UserInfo user = new TRTCVoiceRoomDef.UserInfo();
        user.userId = full.getUserID();
        user.userName = full.getNickName();
        user.userAvatar = full.getFaceUrl();
        HashMap<String, byte[]> custom = full.getCustomInfo();
        // Every custom field is copied raw into customUserInfoString; only five are decoded into
        // fields, and the other string fields of UserInfo stay null here.
        if (custom != null) user.customUserInfoString.putAll(custom);
        user.effectURL = text(custom, "effect");
        user.gender = text(custom, "gender");
        user.aristocratUrl = text(custom, "aristocratUrl");
        user.colorName = text(custom, "colorName");
        user.levelUrl = text(custom, "levelUrl");
        return user;
    }

    private TRTCVoiceRoomDef.UserInfo userOf(V2TIMGroupMemberInfo member) {
        String id = member == null ? null : member.getUserID();
        // A full profile from getUserInfoList wins; otherwise a new UserInfo is built from the
        // member's nick and face and is not cached.
        TRTCVoiceRoomDef.UserInfo cached = id == null ? null : mUserCache.get(id);
        if (cached != null) return cached;
        TRTCVoiceRoomDef.UserInfo user = new TRTCVoiceRoomDef.UserInfo();
        user.userId = id;
        if (member != null) {
            user.userName = member.getNickName();
            user.userAvatar = member.getFaceUrl();
        }
        return user;
    }

    private TRTCVoiceRoomDef.UserInfo userOf(String userId) {
        TRTCVoiceRoomDef.UserInfo cached = userId == null ? null : mUserCache.get(userId);
        if (cached != null) return cached;
        TRTCVoiceRoomDef.UserInfo user = new TRTCVoiceRoomDef.UserInfo();
        user.userId = userId;
        return user;
    }

    @Override
    public void getUserInfoList(List<String> userIdList, TRTCVoiceRoomCallback.UserListCallback callback) {
        // A null or empty list answers success with an empty list and sends no request.
        if (userIdList == null || userIdList.isEmpty()) {
            mMainHandler.post(() -> callback.onCallback(0, "empty list", new ArrayList<>()));
            return;
        }
        // The IDs are copied into a new list before the request is made.
        V2TIMManager.getInstance().getUsersInfo(new ArrayList<>(userIdList), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                List<TRTCVoiceRoomDef.UserInfo> list = new ArrayList<>();
                for (V2TIMUserFullInfo full : infos) {
                    TRTCVoiceRoomDef.UserInfo user = toUserInfo(full);
                    // Each fetched profile replaces its cache entry, so later room events carry
                    // the fresh data.
                    mUserCache.put(user.userId, user);
                    list.add(user);
                }
                if (callback != null) callback.onCallback(0, "success", list);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onCallback(code, desc, new ArrayList<>());
            }
        });
    }

    /* ------------------------------------------------ room */

    @Override
    public void setScene(int scene) {
        mTRTCService.setScene(scene);
    }

    @Override
    public void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam param, TRTCVoiceRoomCallback.ActionCallback callback) {
        // The numeric room ID in decimal is the group ID; the name falls back to it.
        String groupId = String.valueOf(roomId);
        String name = param == null || param.roomName == null ? groupId : param.roomName;
        V2TIMManager.getInstance().createGroup(GROUP_TYPE_ROOM, groupId, name, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String id) {
                synchronized (mSeats) {
                    mSeats.clear();
                    int count = param == null ? 0 : param.seatCount;
                    // A non-empty seatInfoList wins over seatCount; otherwise seatCount free seats
                    // are made, e.g. seatCount 8 with no list gives 8, and a null param gives
                    // none.
                    if (param != null && param.seatInfoList != null && !param.seatInfoList.isEmpty()) {
                        for (TRTCVoiceRoomDef.SeatInfo s : param.seatInfoList) {
                            TXSeatInfo seat = new TXSeatInfo();
                            seat.status = s.status;
                            seat.mute = s.mute;
                            seat.forceMute = s.forceMute;
                            seat.user = s.userId;
                            mSeats.add(seat);
                        }
                    } else {
                        for (int i = 0; i < count; i++) mSeats.add(new TXSeatInfo());
                    }
                }
                // mRoomId is not set by createRoom, so the seats are written to the group
                // attribute directly instead of through broadcastSeats. A following enterRoom from
                // no or another room clears mSeats again, and onJoined reads them back from this
                // attribute.
                keepSeats(groupId, seatsJson(copySeats()));
                answer(callback, 0, "create room success");
            }

            @Override
            public void onError(int code, String desc) {
                // The group is there already (created by another member or an earlier try).
                answer(callback, code == 10021 || code == 10025 ? CODE_ROOM_EXISTS : code, desc);
            }
        });
    }

    @Override
    public void destroyRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        String roomId = mRoomId;
        if (roomId == null) {
            mMainHandler.post(() -> answer(callback, -1, "not in room"));
            return;
        }
        // Leaves first (freeing the own seat and quitting the group) with no callbacks, then
        // dismisses the group; only the dismiss result reaches the caller.
        exitRoom(roomId, null, null, false);
        V2TIMManager.getInstance().dismissGroup(roomId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                answer(callback, 0, "destroy room success");
            }

            @Override
            public void onError(int code, String desc) {
                answer(callback, code, desc);
            }
        });
    }

    @Override
    public void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback trtcCallback,
                          TRTCVoiceRoomCallback.ActionCallback imCallback) {
        // Audience role, and no group is created when it is missing.
        enterRoomInternal(roomId, TRTCCloudDef.TRTCRoleAudience, false, trtcCallback, imCallback);
    }

    @Override
    public void enterRoom(int roomId, int role, boolean startMic, boolean startSpeaker,
                          TRTCVoiceRoomCallback.SuccessCallback onSuccess,
                          TRTCVoiceRoomCallback.ErrorCallback onError) {
        // State shared by both halves' lambdas: half 0 is TRTC, half 1 is IM.
        final boolean[] done = new boolean[2];
        final boolean[] failed = new boolean[1];
        TRTCVoiceRoomCallback.ActionCallback half0 = (code, msg) -> onHalf(0, code, done, failed, onSuccess, onError);
        TRTCVoiceRoomCallback.ActionCallback half1 = (code, msg) -> onHalf(1, code, done, failed, onSuccess, onError);
        // This overload may create the group when it is missing.
        enterRoomInternal(roomId, role, true, half0, half1);
        // The flags are set and applied as the entry starts, e.g. startMic false gives muteLocal
        // true and a muted microphone.
        muteLocal = !startMic;
        mTRTCService.muteLocalAudio(!startMic);
        muteAll = !startSpeaker;
        mTRTCService.muteAllRemoteAudio(!startSpeaker);
    }

    private void onHalf(int half, int code, boolean[] done, boolean[] failed,
                        TRTCVoiceRoomCallback.SuccessCallback onSuccess, TRTCVoiceRoomCallback.ErrorCallback onError) {
        // After the first failure every later result is ignored. Example: TRTC answers 0, IM
        // answers 1234, so onError(1234) runs once and onSuccess never runs; with both halves at
        // 0, onSuccess runs once, after the second.
        if (failed[0]) return;
        if (code != 0) {
            failed[0] = true;
            if (onError != null) onError.onError(code);
            return;
        }
        done[half] = true;
        if (done[0] && done[1] && onSuccess != null) onSuccess.onSuccess();
    }

    /**
     * createGroupIfMissing: a call's room is made by whoever arrives first (no room owner exists
     * for 1v1 calls); rooms with an owner report 10010 to the delegates instead, so the screen can
     * create it.
     */
    private void enterRoomInternal(int roomId, int role, boolean createGroupIfMissing,
                                   TRTCVoiceRoomCallback.ActionCallback trtcCallback,
                                   TRTCVoiceRoomCallback.ActionCallback imCallback) {
        String groupId = String.valueOf(roomId);
        TRTCLogger.i(TAG, "enterRoom " + groupId + " role:" + role);
        // Seats are cleared only on a room change, so entering the same room again keeps the
        // current list until the attribute is read.
        if (!TextUtils.equals(mRoomId, groupId)) {
            synchronized (mSeats) {
                mSeats.clear();
            }
        }
        // Set before either half answers, so this group's IM events and the onJoined results
        // already pass isCurrentRoom.
        mRoomId = groupId;
        mCurrentRoomId = roomId;
        startListening();
        // A TRTC failure goes both to every delegate's onError and to the callback.
        mTRTCService.enterRoom(groupId, role, (code, msg) -> {
            if (code != 0) {
                for (TRTCVoiceRoomDelegate d : mDelegates) d.onError(code, msg);
            }
            answer(trtcCallback, code, msg);
        });
        // TRTC entry and group join run in parallel; neither waits for the other.
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                onJoined(groupId, imCallback);
            }

            @Override
            public void onError(int code, String desc) {
                // With creation allowed, a join failing with 10010 creates the group, named by its
                // ID, and continues as if joined. A failed creation answers imCallback only; the
                // delegates are not told.
                if (code == 10010 && createGroupIfMissing) {
                    V2TIMManager.getInstance().createGroup(GROUP_TYPE_ROOM, groupId, groupId, new V2TIMValueCallback<String>() {
                        @Override
                        public void onSuccess(String id) {
                            onJoined(groupId, imCallback);
                        }

                        @Override
                        public void onError(int code2, String desc2) {
                            answer(imCallback, code2, desc2);
                        }
                    });
                    return;
                }
                // Any other join failure is told to the delegates and answered.
                for (TRTCVoiceRoomDelegate d : mDelegates) d.onError(code, desc);
                answer(imCallback, code, desc);
            }
        });
    }

    /** In the room's group: its seats (the group's attribute) come first, then the entry is answered and the room's info told. */
    private void onJoined(String groupId, TRTCVoiceRoomCallback.ActionCallback imCallback) {
        // A null key list asks for all attributes of the group.
        V2TIMManager.getGroupManager().getGroupAttributes(groupId, null, new V2TIMValueCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> attributes) {
                try {
                    // Applied only while still in this room; the old list is empty, so every
                    // occupied seat produces an enter event with force false.
                    if (isCurrentRoom(groupId) && attributes.containsKey(ATTR_SEATS)) applySeats(seatsOf(new JSONArray(attributes.get(ATTR_SEATS))), false);
                } catch (Exception e) {
                    TRTCLogger.e(TAG, "bad room seats: " + e);
                }
                // A bad seats attribute is logged, and the entry is still answered as a success.
                answer(imCallback, 0, "enter room success");
            }

            @Override
            public void onError(int code, String desc) {
                TRTCLogger.w(TAG, "room seats: " + code + " " + desc);
                // A failed attribute read does not fail the entry either.
                answer(imCallback, 0, "enter room success");
            }
        });
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        // The info is dropped if the user left meanwhile or no group came back;
                        // ownerName and needRequest are not filled here.
                        if (!isCurrentRoom(groupId) || results.isEmpty() || results.get(0).getGroupInfo() == null) return;
                        TRTCVoiceRoomDef.RoomInfo info = new TRTCVoiceRoomDef.RoomInfo();
                        info.roomId = (int) mCurrentRoomId;
                        info.roomName = results.get(0).getGroupInfo().getGroupName();
                        info.coverUrl = results.get(0).getGroupInfo().getFaceUrl();
                        info.ownerId = results.get(0).getGroupInfo().getOwner();
                        info.memberCount = results.get(0).getGroupInfo().getMemberCount();
                        for (TRTCVoiceRoomDelegate d : mDelegates) d.onRoomInfoChange(info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TRTCLogger.w(TAG, "room info: " + code + " " + desc);
                    }
                });
    }

    @Override
    public void exitRoom(String roomId, TRTCVoiceRoomCallback.ActionCallback trtcCallback,
                         TRTCVoiceRoomCallback.ActionCallback imCallback, boolean autoReconnect) {
        // A null roomId means the current room.
        String groupId = roomId != null ? roomId : mRoomId;
        TRTCLogger.i(TAG, "exitRoom " + groupId + " autoReconnect:" + autoReconnect);
        // The own seat is freed before mRoomId is cleared further down, because broadcastSeats
        // sends nothing once mRoomId is null. applySeats then switches TRTC to audience and calls
        // onMySelfLeaveSeat.
        if (isCurrentRoom(groupId) && mySeatIndex() >= 0) {
            List<TXSeatInfo> next = copySeats();
            TXSeatInfo seat = next.get(mySeatIndex());
            seat.status = TXSeatInfo.STATUS_UNUSED;
            seat.user = null;
            seat.mute = false;
            seat.forceMute = false;
            commitSeats(next, false);
        }
        // TRTC is left whatever room ID was given.
        mTRTCService.exitRoom((code, msg) -> answer(trtcCallback, code, msg));
        if (groupId == null) {
            // With no group to quit, the IM half is answered with code 0.
            mMainHandler.post(() -> answer(imCallback, 0, "not in room"));
        } else {
            V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    answer(imCallback, 0, "exit room success");
                }

                @Override
                public void onError(int code, String desc) {
                    answer(imCallback, code, desc);
                }
            });
        }
        // Local room state is cleared only when leaving the current room or when no ID was given;
        // exiting another room ID keeps it.
        if (isCurrentRoom(groupId) || roomId == null) {
            mRoomId = null;
            mCurrentRoomId = 0;
            synchronized (mSeats) {
                mSeats.clear();
            }
        }
        // Only the mute fields reset; the TRTC service is not told here, so the next entry applies
        // its own mute state.
        if (!autoReconnect) {
            muteLocal = false;
            muteAll = false;
            userMuteMap.clear();
        }
    }

    @Override
    public long getCurrentRoomId() {
        return mCurrentRoomId;
    }

    /* ------------------------------------------------ seats */

    private List<TXSeatInfo> copySeats() {
        // Mutators edit the copies returned here and hand the whole list to commitSeats.
        synchronized (mSeats) {
            List<TXSeatInfo> out = new ArrayList<>();
            for (TXSeatInfo s : mSeats) out.add(s.copy());
            return out;
        }
    }

    private int mySeatIndex() {
        return seatIndexOf(selfId());
    }

    private int seatIndexOf(String userId) {
        if (userId == null) return -1;
        synchronized (mSeats) {
            for (int i = 0; i < mSeats.size(); i++) {
                TXSeatInfo s = mSeats.get(i);
                // Only occupied seats count, so a user ID left on a free or closed seat is not
                // matched; the first match wins.
                if (s.status == TXSeatInfo.STATUS_USED && userId.equals(s.user)) return i;
            }
        }
        return -1;
    }

    private static void ensureSize(List<TXSeatInfo> seats, int index) {
        while (seats.size() <= index) seats.add(new TXSeatInfo());
    }

    @Override
    public List<TRTCVoiceRoomDef.SeatInfo> getSeatInfoList() {
        List<TRTCVoiceRoomDef.SeatInfo> out = new ArrayList<>();
        for (TXSeatInfo s : copySeats()) {
            // Each entry is a new SeatInfo, so callers cannot change mSeats through the list.
            TRTCVoiceRoomDef.SeatInfo info = new TRTCVoiceRoomDef.SeatInfo();
            info.status = s.status;
            info.mute = s.mute;
            info.forceMute = s.forceMute;
            info.userId = s.user;
            out.add(info);
        }
        return out;
    }

    @Override
    public void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        enterSeat(seatIndex, callback, false);
    }

    @Override
    public void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback, boolean isInvited) {
        String me = selfId();
        if (mRoomId == null || me == null) {
            mMainHandler.post(() -> answer(callback, 6014, "not in room or not logged in"));
            return;
        }
        if (seatIndex < 0) {
            mMainHandler.post(() -> answer(callback, -1, "seat index error"));
            return;
        }
        List<TXSeatInfo> next = copySeats();
        ensureSize(next, seatIndex);
        TXSeatInfo target = next.get(seatIndex);
        // The index was padded above, so a seat past the end is free to take.
        if (target.status == TXSeatInfo.STATUS_CLOSE) {
            mMainHandler.post(() -> answer(callback, -1, "seat is closed"));
            return;
        }
        // The user's own current seat may be entered again.
        if (target.status == TXSeatInfo.STATUS_USED && !me.equals(target.user)) {
            mMainHandler.post(() -> answer(callback, -1, "seat is taken"));
            return;
        }
        int old = mySeatIndex();
        // Moving keeps the mute state: on seat 2 with forceMute, entering seat 5 gives seat 5 mute
        // and forceMute from seat 2, and seat 2 is cleared.
        if (old >= 0 && old != seatIndex) {
            TXSeatInfo prev = next.get(old);
            target.mute = prev.mute;
            target.forceMute = prev.forceMute;
            prev.status = TXSeatInfo.STATUS_UNUSED;
            prev.user = null;
            prev.mute = false;
            prev.forceMute = false;
        }
        target.status = TXSeatInfo.STATUS_USED;
        target.user = me;
        // isInvited is sent as the seat message's "force" flag and passed to the delegates as
        // isForce.
        commitSeats(next, isInvited);
        // Posted after the commit, so the delegates' seat events come before this answer.
        mMainHandler.post(() -> answer(callback, 0, "enter seat success"));
    }

    @Override
    public void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback) {
        int index = mySeatIndex();
        if (index < 0) {
            mMainHandler.post(() -> answer(callback, -1, "not on a seat"));
            return;
        }
        List<TXSeatInfo> next = copySeats();
        TXSeatInfo seat = next.get(index);
        seat.status = TXSeatInfo.STATUS_UNUSED;
        seat.user = null;
        seat.mute = false;
        seat.forceMute = false;
        commitSeats(next, false);
        mMainHandler.post(() -> answer(callback, 0, "leave seat success"));
    }

    @Override
    public void switchSeat(int fromIndex, int toIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        int mine = mySeatIndex();
        // Checks the user really sits on fromIndex; enterSeat then moves the user and carries the
        // mute state.
        if (mine < 0 || mine != fromIndex) {
            mMainHandler.post(() -> answer(callback, -1, "not on seat " + fromIndex));
            return;
        }
        enterSeat(toIndex, callback, false);
    }

    @Override
    public void pickSeat(int seatIndex, String userId, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null || TextUtils.isEmpty(userId) || seatIndex < 0) {
            mMainHandler.post(() -> answer(callback, -1, "invalid seat or user"));
            return;
        }
        List<TXSeatInfo> next = copySeats();
        ensureSize(next, seatIndex);
        TXSeatInfo target = next.get(seatIndex);
        // Only a free seat can be given; a closed seat, or one the same user already holds, is
        // refused.
        if (target.status != TXSeatInfo.STATUS_UNUSED) {
            mMainHandler.post(() -> answer(callback, -1, "seat is not free"));
            return;
        }
        int old = seatIndexOf(userId);
        // The user's old seat is freed; the picked user arrives on the new seat without the old
        // seat's mute state.
        if (old >= 0) {
            next.get(old).status = TXSeatInfo.STATUS_UNUSED;
            next.get(old).user = null;
        }
        target.status = TXSeatInfo.STATUS_USED;
        target.user = userId;
        commitSeats(next, true);
        mMainHandler.post(() -> answer(callback, 0, "pick seat success"));
    }

    @Override
    public void kickSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        List<TXSeatInfo> next = copySeats();
        // No padding here: an index past the end counts as an empty seat.
        if (seatIndex < 0 || seatIndex >= next.size() || next.get(seatIndex).status != TXSeatInfo.STATUS_USED) {
            mMainHandler.post(() -> answer(callback, -1, "nobody on seat " + seatIndex));
            return;
        }
        TXSeatInfo seat = next.get(seatIndex);
        seat.status = TXSeatInfo.STATUS_UNUSED;
        seat.user = null;
        seat.mute = false;
        seat.forceMute = false;
        commitSeats(next, true);
        mMainHandler.post(() -> answer(callback, 0, "kick seat success"));
    }

    @Override
    public void muteSeat(int seatIndex, boolean isMute, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (seatIndex < 0) {
            mMainHandler.post(() -> answer(callback, -1, "seat index error"));
            return;
        }
        List<TXSeatInfo> next = copySeats();
        ensureSize(next, seatIndex);
        // Any seat can be muted, empty ones included; a seat past the end is created.
        next.get(seatIndex).mute = isMute;
        commitSeats(next, true);
        mMainHandler.post(() -> answer(callback, 0, "mute seat success"));
    }

    @Override
    public void closeSeat(int seatIndex, boolean isClose, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (seatIndex < 0) {
            mMainHandler.post(() -> answer(callback, -1, "seat index error"));
            return;
        }
        List<TXSeatInfo> next = copySeats();
        ensureSize(next, seatIndex);
        TXSeatInfo seat = next.get(seatIndex);
        // Closing removes the user, whom applySeats reports as leaving, and clears forceMute but
        // keeps mute. Reopening only turns CLOSE into UNUSED; reopening an open seat changes
        // nothing but is still broadcast.
        if (isClose) {
            seat.status = TXSeatInfo.STATUS_CLOSE;
            seat.user = null;
            seat.forceMute = false;
        } else if (seat.status == TXSeatInfo.STATUS_CLOSE) {
            seat.status = TXSeatInfo.STATUS_UNUSED;
        }
        commitSeats(next, true);
        mMainHandler.post(() -> answer(callback, 0, "close seat success"));
    }

    @Override
    public void forceMuteUser(String userId, boolean isMute, TRTCVoiceRoomCallback.ActionCallback callback) {
        int index = seatIndexOf(userId);
        if (index < 0) {
            mMainHandler.post(() -> answer(callback, -1, "user is not on a seat"));
            return;
        }
        List<TXSeatInfo> next = copySeats();
        // If the muted user is this device's user, applySeats mutes the TRTC microphone as well.
        next.get(index).forceMute = isMute;
        commitSeats(next, true);
        mMainHandler.post(() -> answer(callback, 0, "force mute success"));
    }

    @Override
    public void resetMatchSeat(int seatCount, int roomType, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null || seatCount <= 0) {
            mMainHandler.post(() -> answer(callback, -1, "not in room"));
            return;
        }
        TRTCLogger.i(TAG, "resetMatchSeat count:" + seatCount + " roomType:" + roomType);
        List<TXSeatInfo> next = copySeats();
        while (next.size() > seatCount) next.remove(next.size() - 1);
        while (next.size() < seatCount) next.add(new TXSeatInfo());
        commitSeats(next, true);
        mMainHandler.post(() -> answer(callback, 0, "reset seat success"));
    }

    @Override
    public void refreshAttributes(String roomId) {
        // Works on the current room; the roomId argument is not read.
        if (mRoomId == null) return;
        List<TXSeatInfo> seats = copySeats();
        List<TRTCVoiceRoomDef.SeatInfo> list = getSeatInfoList();
        // The delegates get only the full list, not per-seat events; the same seats are then sent
        // again and rewrite the attribute, with force false.
        for (TRTCVoiceRoomDelegate d : mDelegates) d.onSeatListChange(list);
        broadcastSeats(seats, false);
    }

    /** Applies a new seat list locally and announces it to the room. */
    private void commitSeats(List<TXSeatInfo> next, boolean byOther) {
        // Applied locally first, so the delegates here see the change before the message reaches
        // anyone else.
        applySeats(next, byOther);
        broadcastSeats(next, byOther);
    }

    private void broadcastSeats(List<TXSeatInfo> seats, boolean byOther) {
        if (mRoomId == null) return;
        try {
            // The message looks like
            // {"version":"1.0","action":302,"type":"SEAT_SYNC","force":false,"seats":[{"status":1,"mute":false,"forceMute":false,"user":"u1"}]}.
            JSONObject o = new JSONObject();
            o.put("version", PROTOCOL_VERSION);
            o.put("action", ACTION_SEAT_SYNC);
            o.put("type", "SEAT_SYNC");
            o.put("force", byOther);
            JSONArray arr = seatsJson(seats);
            o.put("seats", arr);
            // The attribute is written even if the message then fails to send, so later arrivals
            // still read the new seats.
            keepSeats(mRoomId, arr);
            sendGroupData(o.toString(), null);
        } catch (Exception e) {
            TRTCLogger.e(TAG, "seat sync: " + e);
        }
    }

    /** The room group keeps its seats as a group attribute: whoever enters later reads them in onJoined. */
    private static void keepSeats(String groupId, JSONArray seats) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put(ATTR_SEATS, seats.toString());
        // Replaces the "seats" attribute; with a null callback its result is not checked.
        V2TIMManager.getGroupManager().setGroupAttributes(groupId, attributes, null);
    }

    private static JSONArray seatsJson(List<TXSeatInfo> seats) {
        JSONArray arr = new JSONArray();
        try {
            for (TXSeatInfo s : seats) {
                JSONObject j = new JSONObject();
                j.put("status", s.status);
                j.put("mute", s.mute);
                j.put("forceMute", s.forceMute);
                // A null user is written as ""; seatsOf maps "" back to null.
                j.put("user", s.user == null ? "" : s.user);
                arr.put(j);
            }
        } catch (Exception e) {
            TRTCLogger.e(TAG, "seats: " + e);
        }
        return arr;
    }

    private static List<TXSeatInfo> seatsOf(JSONArray arr) throws Exception {
        List<TXSeatInfo> next = new ArrayList<>();
        // A null array gives an empty list; missing fields read as 0, false and "" through the opt
        // getters, but an entry that is not an object throws.
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject j = arr.getJSONObject(i);
            TXSeatInfo s = new TXSeatInfo();
            s.status = j.optInt("status");
            s.mute = j.optBoolean("mute");
            s.forceMute = j.optBoolean("forceMute");
            s.user = TextUtils.isEmpty(j.optString("user")) ? null : j.optString("user");
            next.add(s);
        }
        return next;
    }

    /** Replaces the seats and tells the delegates what changed on each seat, then the whole list. */
    private void applySeats(List<TXSeatInfo> next, boolean byOther) {
        // mSeats holds the new list before the loop starts, so seatIndexOf below already sees the
        // new seats.
        List<TXSeatInfo> old;
        synchronized (mSeats) {
            old = new ArrayList<>(mSeats);
            mSeats.clear();
            mSeats.addAll(next);
        }
        String me = selfId();
        // Compares over the longer list, treating a missing side as a new seat, so added and
        // removed seats also produce events.
        int size = Math.max(old.size(), next.size());
        for (int i = 0; i < size; i++) {
            TXSeatInfo before = i < old.size() ? old.get(i) : new TXSeatInfo();
            TXSeatInfo after = i < next.size() ? next.get(i) : new TXSeatInfo();
            String beforeUser = before.status == TXSeatInfo.STATUS_USED ? before.user : null;
            String afterUser = after.status == TXSeatInfo.STATUS_USED ? after.user : null;
            if (beforeUser != null && !beforeUser.equals(afterUser)) {
                TRTCVoiceRoomDef.UserInfo user = userOf(beforeUser);
                for (TRTCVoiceRoomDelegate d : mDelegates) d.onAnchorLeaveSeat(i, user, byOther);
                // Switches to audience only if the user is on no seat any more. Moving 2 to 5: at
                // index 2 the leave is reported but seatIndexOf gives 5, so no switch; at index 5
                // the enter is reported, and the service is already an anchor.
                if (beforeUser.equals(me) && seatIndexOf(me) < 0) {
                    mTRTCService.switchToAudience();
                    for (TRTCVoiceRoomDelegate d : mDelegates) d.onMySelfLeaveSeat(user);
                }
            }
            if (afterUser != null && !afterUser.equals(beforeUser)) {
                TRTCVoiceRoomDef.UserInfo user = userOf(afterUser);
                for (TRTCVoiceRoomDelegate d : mDelegates) d.onAnchorEnterSeat(i, user, byOther);
                if (afterUser.equals(me) && !mTRTCService.isAnchor()) {
                    mTRTCService.switchToAnchor();
                    // On taking a seat the microphone follows the user's own mute or the seat's
                    // force mute.
                    mTRTCService.muteLocalAudio(muteLocal || after.forceMute);
                }
            }
            if ((before.status == TXSeatInfo.STATUS_CLOSE) != (after.status == TXSeatInfo.STATUS_CLOSE)) {
                boolean closed = after.status == TXSeatInfo.STATUS_CLOSE;
                for (TRTCVoiceRoomDelegate d : mDelegates) d.onSeatClose(i, closed);
            }
            if (before.mute != after.mute) {
                for (TRTCVoiceRoomDelegate d : mDelegates) d.onSeatMute(i, after.mute);
            }
            // Force-mute changes are reported only for occupied seats.
            if (before.forceMute != after.forceMute && afterUser != null) {
                for (TRTCVoiceRoomDelegate d : mDelegates) d.onSeatForceMute(i, after, after.forceMute);
                if (afterUser.equals(me)) {
                    mTRTCService.muteLocalAudio(after.forceMute || muteLocal);
                }
            }
        }
        List<TRTCVoiceRoomDef.SeatInfo> list = getSeatInfoList();
        for (TRTCVoiceRoomDelegate d : mDelegates) d.onSeatListChange(list);
    }

    private void onRoomCustomData(String json, TRTCVoiceRoomDef.UserInfo sender) {
        try {
            JSONObject o = new JSONObject(json);
            // A message with no "action" counts as a room message.
            int action = o.optInt("action", ACTION_ROOM_CUSTOM);
            if (action == ACTION_SEAT_SYNC) {
                // Seat messages from other members go through applySeats with their own "force"
                // flag and are not sent on again.
                applySeats(seatsOf(o.optJSONArray("seats")), o.optBoolean("force"));
                return;
            }
            if (action != ACTION_ROOM_CUSTOM) return;
            // The command is "type", else "command", else ""; the delegates also get the whole
            // JSON.
            String cmd = o.optString("type", o.optString("command", ""));
            for (TRTCVoiceRoomDelegate d : mDelegates) d.onRecvRoomCustomMsg(cmd, json, sender);
        } catch (Exception e) {
            TRTCLogger.e(TAG, "bad room message: " + e);
        }
    }

    /* ------------------------------------------------ audio */

    @Override
    public void startMicrophone() {
        mTRTCService.startMicrophone();
    }

    @Override
    public void stopMicrophone() {
        mTRTCService.stopMicrophone();
    }

    @Override
    public void muteLocalAudio(boolean mute, boolean sync, TRTCVoiceRoomCallback.ActionCallback callback) {
        // muteLocal keeps the user's own choice; the microphone is muted if either that or the
        // seat's force mute is set. With forceMute true, muteLocalAudio(false) keeps it muted.
        muteLocal = mute;
        int index = mySeatIndex();
        boolean forced = false;
        if (index >= 0) {
            synchronized (mSeats) {
                forced = mSeats.get(index).forceMute;
            }
        }
        mTRTCService.muteLocalAudio(mute || forced);
        // sync is ignored when the user is not on a seat.
        if (sync && index >= 0) {
            List<TXSeatInfo> next = copySeats();
            next.get(index).mute = mute;
            commitSeats(next, false);
        }
        mMainHandler.post(() -> answer(callback, 0, "mute local success"));
    }

    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        if (userId == null) return;
        userMuteMap.put(userId, mute);
        mTRTCService.muteRemoteAudio(userId, mute);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        muteAll = mute;
        // Per-user entries are dropped, so every remote user now follows the new muteAll.
        userMuteMap.clear();
        mTRTCService.muteAllRemoteAudio(mute);
    }

    @Override
    public void setSpeaker(boolean useSpeaker) {
        mTRTCService.setSpeaker(useSpeaker);
    }

    @Override
    public void setAudioCaptureVolume(int volume) {
        mTRTCService.setAudioCaptureVolume(volume);
    }

    @Override
    public void setAudioPlayoutVolume(int volume) {
        mTRTCService.setAudioPlayoutVolume(volume);
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return mTRTCService.getAudioEffectManager();
    }

    /* ------------------------------------------------ messages */

    @Override
    public void sendRoomTextMsg(String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            mMainHandler.post(() -> answer(callback, -1, "not in room"));
            return;
        }
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(message);
        send(msg, callback);
    }

    @Override
    public void sendRoomCustomMsg(String messageJson, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            mMainHandler.post(() -> answer(callback, -1, "not in room"));
            return;
        }
        String data = messageJson;
        try {
            // Missing "version" and "action" are added and existing values kept, e.g.
            // {"type":"GIFT"} gains "version":"1.0" and "action":301.
            JSONObject o = new JSONObject(messageJson);
            if (!o.has("version")) o.put("version", PROTOCOL_VERSION);
            if (!o.has("action")) o.put("action", ACTION_ROOM_CUSTOM);
            data = o.toString();
        } catch (Exception e) {
            // Text that is not JSON is sent raw; receiving engines of this class fail to parse it
            // in onRoomCustomData and drop it.
            TRTCLogger.w(TAG, "room message is not JSON, sent as is");
        }
        sendGroupData(data, callback);
    }

    private void sendGroupData(String data, TRTCVoiceRoomCallback.ActionCallback callback) {
        // UTF-8 bytes, matching the decoding in the message listener.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        send(msg, callback);
    }

    /**
     * The group receiver is mRoomId as it stands when sending; there is no user receiver and no
     * push info.
     */
    private void send(V2TIMMessage msg, TRTCVoiceRoomCallback.ActionCallback callback) {
        // Room traffic goes to the members online now and is kept in no conversation.
        V2TIMManager.getMessageManager().sendMessage(msg, null, mRoomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, true, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        answer(callback, 0, "send success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        answer(callback, code, desc);
                    }
                });
    }

    /* ------------------------------------------------ TRTC half */

    @Override
    public void onTRTCAnchorEnter(String userId) {
        for (TRTCVoiceRoomDelegate d : mDelegates) d.onTRTCAnchorEnter(userId);
    }

    @Override
    public void onTRTCAnchorExit(String userId) {
        for (TRTCVoiceRoomDelegate d : mDelegates) d.onTRTCAnchorExit(userId);
    }

    @Override
    public void onTRTCAudioAvailable(String userId, boolean available) {
        // TRTC reports availability, and delegates get the inverse, so available false arrives as
        // mute true.
        for (TRTCVoiceRoomDelegate d : mDelegates) d.onUserMicrophoneMute(userId, !available);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        for (TRTCVoiceRoomDelegate d : mDelegates) d.onError(errorCode, errorMsg);
    }

    /**
     * Network quality is not passed on to the delegates.
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        for (TRTCVoiceRoomDelegate d : mDelegates) d.onUserVolumeUpdate(userVolumes, totalVolume);
    }

    @Override
    public void onSwitchRole(int role) {
        for (TRTCVoiceRoomDelegate d : mDelegates) {
            // The anchor role gives onSwitchToAnchor; every other role counts as audience.
            if (role == TRTCCloudDef.TRTCRoleAnchor) {
                d.onSwitchToAnchor();
            } else {
                d.onSwitchToAudience();
            }
        }
    }
}
