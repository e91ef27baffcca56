package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationMessageInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.HeaderEffectsInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The conversation list of one page (all, friends or close friends): loads the user's IM
 * conversations, keeps them in the adapter, follows IM's conversation changes while the page is
 * shown, and deletes, reads and pins them.
 */
public class ConversationPresenter {
    public static final int PAGE_COUNT = 100;

    /** Told when row decorations (effects, top unread notes) changed, so visible rows redraw. */
    public interface ConversationEffectLoadCallback {
        void onConversationEffectLoadSuccess();

        void onConversationTopUnReadMessageLoad();
    }

    /** Answer of getUserRoom: the room the user is live in, or null/empty when none. */
    public interface GetUserRoomCallBack {
        void onGetUserRoomSuccess(String roomId);
    }

    private final ConversationEffectLoadCallback effectLoadCallback;
    private final HashMap<String, HeaderEffectsInfo> conversationEffectsUrlMap = new HashMap<>();
    private final HashMap<String, ConversationMessageInfo> conversationMessageInfoHashMap = new HashMap<>();
    private ConversationListAdapter adapter;
    private int source = TUIConversationFragment.ConversationSource.ALL.value();
    private List<String> starIds = new ArrayList<>();
    private boolean listening;

    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            update(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            update(conversationList);
        }
    };

    public ConversationPresenter(ConversationEffectLoadCallback effectLoadCallback) {
        this.effectLoadCallback = effectLoadCallback;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public HashMap<String, HeaderEffectsInfo> getConversationEffectsUrlMap() {
        return conversationEffectsUrlMap;
    }

    public HashMap<String, ConversationMessageInfo> getConversationMessageInfoHashMap() {
        return conversationMessageInfoHashMap;
    }

    /** Follows IM's conversation changes (again, after clear). */
    public void setConversationListener() {
        if (!listening) {
            V2TIMManager.getConversationManager().addConversationListener(listener);
            listening = true;
        }
    }

    /** Stops following IM (the page's view is gone). */
    public void clear() {
        V2TIMManager.getConversationManager().removeConversationListener(listener);
        listening = false;
    }

    /** The star (close friend) list changed: the close-friends page shows only them. */
    public void setStarIds(List<String> ids) {
        starIds = ids == null ? new ArrayList<>() : new ArrayList<>(ids);
        if (adapter != null) {
            for (ConversationInfo info : adapter.getDataSource()) {
                info.setStar(starIds.contains(info.getId()));
            }
        }
        loadFriendConversation(0);
    }

    /** Loads the list from IM, newest first, from nextSeq (0: the start). */
    public void loadFriendConversation(long nextSeq) {
        setConversationListener();
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_COUNT,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        List<ConversationInfo> infos = new ArrayList<>();
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            ConversationInfo info = ConversationInfo.from(conversation);
                            if (shows(info)) {
                                infos.add(info);
                            }
                        }
                        if (adapter != null) {
                            if (nextSeq == 0) {
                                adapter.setDataSource(infos);
                            } else {
                                for (ConversationInfo info : infos) {
                                    adapter.addOrUpdate(info);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("ConversationPresenter", "getConversationList failed, nextSeq: " + nextSeq
                                + ", code: " + code + ", desc: " + desc);
                    }
                });
    }

    /** Whether this page lists the conversation: all of them, the private ones, or the starred ones. */
    private boolean shows(ConversationInfo info) {
        info.setStar(starIds.contains(info.getId()));
        if (source == TUIConversationFragment.ConversationSource.FRIEND.value()) {
            return !info.isGroup();
        }
        if (source == TUIConversationFragment.ConversationSource.CHUMMY.value()) {
            return info.isStar();
        }
        return true;
    }

    private void update(List<V2TIMConversation> conversations) {
        if (adapter == null || conversations == null) {
            return;
        }
        for (V2TIMConversation conversation : conversations) {
            ConversationInfo info = ConversationInfo.from(conversation);
            if (shows(info)) {
                adapter.addOrUpdate(info);
            }
        }
    }

    /** Removes the conversation with user (or group) id from IM and the list. */
    public void deleteConversation(String id) {
        deleteConversation(id, false);
    }

    /** As deleteConversation(id); group: id names a group conversation. */
    public void deleteConversation(String id, boolean group) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        ConversationInfo info = adapter == null ? null : adapter.find(id);
        String conversationId = info != null ? info.getConversationId() : (group ? "group_" : "c2c_") + id;
        V2TIMManager.getConversationManager().deleteConversation(conversationId, null);
        if (adapter != null && info != null) {
            adapter.remove(info);
        }
        conversationMessageInfoHashMap.remove(id);
    }

    public void deleteConversation(ConversationInfo info) {
        if (info != null) {
            deleteConversation(info.getId(), info.isGroup());
        }
    }

    /** Marks every message of the conversation read. */
    public void readConversation(ConversationInfo info) {
        if (info == null) {
            return;
        }
        if (info.isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(info.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
        }
    }

    /**
     * The room the user is live in. The conversation list keeps the last known room id; this
     * answers with it (null when none is known).
     */
    public void getUserRoom(String userId, GetUserRoomCallBack callBack) {
        ConversationInfo info = adapter == null ? null : adapter.find(userId);
        if (callBack != null) {
            callBack.onGetUserRoomSuccess(info == null ? null : info.getRoomId());
        }
    }

    public void notifyEffectsLoaded() {
        if (effectLoadCallback != null) {
            effectLoadCallback.onConversationEffectLoadSuccess();
        }
    }
}
