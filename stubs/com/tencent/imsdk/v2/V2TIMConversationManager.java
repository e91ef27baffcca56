// Stand-in for the Tencent IM SDK's V2TIMConversationManager (the real SDK needs native
// libraries): the logged-in user's conversations as kept by the in-process chat server (ImStore).
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    private final V2TIMManager manager;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !manager.store.conversationListeners.contains(listener)) {
            manager.store.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        manager.store.conversationListeners.remove(listener);
    }

    /** Pages through the list ordered by last activity; nextSeq 0 starts at the newest. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = manager.getLoginUser();
        if (me == null) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImStore.ok(callback, manager.store.conversationPage(me, nextSeq, count));
    }

    /** conversationID is "c2c_<userID>" or "group_<groupID>". */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String me = manager.getLoginUser();
        if (me == null) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (ImStore.isEmpty(conversationID) || conversationID.indexOf('_') < 0) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        ImStore.ok(callback, manager.store.conversation(me, conversationID));
    }

    /** Pins or unpins the conversation; it then reports isPinned to every later read and to the listeners. */
    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String me = manager.getLoginUser();
        if (me == null) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        manager.store.notifyChanged(me, manager.store.pin(me, conversationID, isPinned));
        ImStore.ok(callback);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = manager.getLoginUser();
        if (me == null) {
            ImStore.fail(callback, ImStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        manager.store.deleteConversation(me, conversationID);
        ImStore.ok(callback);
    }
}
