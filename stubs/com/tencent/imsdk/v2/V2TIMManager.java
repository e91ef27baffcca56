// Stand-in for the Tencent IM SDK's V2TIMManager (the real SDK needs native libraries): the client
// of an in-process chat server (ImStore). login/logout switch the user this process acts for;
// messages, conversations, groups and profiles are kept in memory for the life of the process and
// events for the logged-in user reach the registered listeners on the main looper.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Holds one ImStore that every sub-manager reaches through this singleton. Group calls read the
 * volatile loginUser once and then change the store under its lock, keeping memberCount equal to
 * the member set's size. initSDK must come before login. After a successful login,
 * signalingManager.deliver and store.deliverWaiting run for the new user.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final String TAG = "V2TIMManager";
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final ImStore store = new ImStore();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager(this);
    private final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();

    private volatile boolean initialized;
    private volatile String loginUser;
    private volatile V2TIMSDKListener sdkListener;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return INSTANCE.signalingManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.offlinePushManager;
    }

    /** Initializes the client; the in-process server is always reachable, so it reports connected. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        Log.i(TAG, "initSDK sdkAppID=" + sdkAppID);
        initialized = true;
        sdkListener = listener;
        if (listener != null) {
            ImStore.post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
        sdkListener = null;
    }

    /**
     * userSig is never read here, so any non-empty userID logs in at once, unlike the real SDK,
     * whose login checks the signature with the server and fails when it is invalid.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return;
        }
        if (ImStore.isEmpty(userID)) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        loginUser = userID;
        store.profile(userID);
        ImStore.ok(callback);
        signalingManager.deliver();
        store.deliverWaiting(userID);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        ImStore.ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Login here completes synchronously, so this never returns V2TIM_STATUS_LOGINING, which the
     * real SDK reports while a login is in progress.
     */
    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** Server time in seconds (this process's clock). */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000L;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = loginUser;
        if (me == null) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (info == null) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "info is null");
            return;
        }
        V2TIMUserFullInfo updated;
        synchronized (store) {
            V2TIMUserFullInfo p = store.profile(me);
            if (info.nickName != null) p.nickName = info.nickName;
            if (info.faceUrl != null) p.faceUrl = info.faceUrl;
            if (info.selfSignature != null) p.selfSignature = info.selfSignature;
            if (info.customInfo != null) p.customInfo.putAll(info.customInfo);
            updated = p.copy();
        }
        ImStore.ok(callback);
        V2TIMSDKListener l = sdkListener;
        if (l != null) ImStore.post(() -> l.onSelfInfoUpdated(updated));
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        synchronized (store) {
            for (String id : userIDList) {
                if (id != null) out.add(store.profile(id).copy());
            }
        }
        ImStore.ok(callback, out);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !store.simpleMsgListeners.contains(listener)) store.simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        store.simpleMsgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !store.groupListeners.contains(listener)) store.groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        store.groupListeners.remove(listener);
    }

    /** Creates a group owned by the logged-in user; fails (10021) if the group ID is taken. */
    public String createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        String me = loginUser;
        if (me == null) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return groupID;
        }
        if (ImStore.isEmpty(groupID)) {
            groupID = store.newId("group");
        }
        synchronized (store) {
            if (store.groups.containsKey(groupID)) {
                ImStore.fail(callback, ImStore.ERR_GROUP_ID_IN_USE, "group id has been used: " + groupID);
                return groupID;
            }
            ImStore.Group g = store.group(groupID, me);
            if (groupType != null) g.info.groupType = groupType;
            if (groupName != null) g.info.groupName = groupName;
            g.members.add(me);
            g.info.memberCount = g.members.size();
        }
        ImStore.ok(callback, groupID);
        return groupID;
    }

    /** Joins an existing group; fails (10010) if nobody created it. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String me = loginUser;
        if (me == null) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (store) {
            ImStore.Group g = groupID == null ? null : store.groups.get(groupID);
            if (g == null) {
                ImStore.fail(callback, ImStore.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            g.members.add(me);
            g.info.memberCount = g.members.size();
        }
        ImStore.ok(callback);
    }

    /** Leaves a group; fails (10007) if the user is not a member. */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        String me = loginUser;
        if (me == null) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (store) {
            ImStore.Group g = groupID == null ? null : store.groups.get(groupID);
            if (g == null) {
                ImStore.fail(callback, ImStore.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            if (!g.members.remove(me)) {
                ImStore.fail(callback, ImStore.ERR_NOT_GROUP_MEMBER, "not a member of " + groupID);
                return;
            }
            g.info.memberCount = g.members.size();
        }
        BiConsumer<String, String> exit = ImServerApi.afterMemberExit;
        if (exit != null) exit.accept(groupID, me);
        ImStore.ok(callback);
    }

    /** Dismisses a group; only its owner may (10007). */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        String me = loginUser;
        if (me == null) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (store) {
            ImStore.Group g = groupID == null ? null : store.groups.get(groupID);
            if (g == null) {
                ImStore.fail(callback, ImStore.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            if (!me.equals(g.info.owner)) {
                ImStore.fail(callback, ImStore.ERR_NOT_GROUP_MEMBER, "not the owner of " + groupID);
                return;
            }
            store.groups.remove(groupID);
        }
        ImStore.ok(callback);
    }
}
