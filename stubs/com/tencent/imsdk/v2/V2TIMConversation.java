// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the real SDK needs native libraries):
// a snapshot of one conversation of the logged-in user (built by ImStore).
package com.tencent.imsdk.v2;

/**
 * Read-only conversation snapshot whose package-private fields are set from within the package;
 * the getters only return them, and recvOpt starts as V2TIMMessage.V2TIM_RECEIVE_MESSAGE.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String groupType;
    String showName;
    String faceUrl;
    int unreadCount;
    int recvOpt = V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
    V2TIMMessage lastMessage;
    long orderKey;
    boolean pinned;
    String draftText;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getDraftText() {
        return draftText;
    }

    @Override
    public String toString() {
        return "V2TIMConversation{" + conversationID + ", unread=" + unreadCount + ", last=" + lastMessage + "}";
    }
}
