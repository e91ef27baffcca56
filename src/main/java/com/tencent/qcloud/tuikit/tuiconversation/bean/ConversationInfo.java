/*
 * Turns an IM conversation into the fields a conversation-list row needs, in one pass in from, and
 * keeps the source conversation. textOf and customText reduce the last message to one line: plain
 * text as it is, images and voice as fixed markers, and custom messages as the first non-empty
 * text field of their JSON payload. Title, icon, unread count, pin, star, shield and room can be
 * changed later through setters, which change only this object.
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * One row of the conversation list, made from an IM conversation: who (id, title, avatar), the
 * last message's text and time, the unread count, pin/star/shield state, the draft and the room
 * the peer is live in.
 */
public class ConversationInfo {
    private String id;
    private String conversationId;
    private String title;
    private String iconPath;
    private boolean group;
    private String groupType;
    private int unRead;
    private boolean top;
    /**
     * Never set by from, so it stays false until setStar is called.
     */
    private boolean star;
    private boolean messageShield;
    private String lastMessageText;
    private long lastMessageTime;
    private long orderKey;
    private DraftInfo draft;
    /**
     * Never set by from, so it stays null until setRoomId is called.
     */
    private String roomId;
    private V2TIMConversation conversation;

    /**
     * conversation must not be null, because its getters are called without a check.
     */
    public static ConversationInfo from(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.conversation = conversation;
        info.conversationId = conversation.getConversationID();
        info.group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        // Group conversations take the group ID, and all others take the user ID.
        info.id = info.group ? conversation.getGroupID() : conversation.getUserID();
        info.groupType = conversation.getGroupType();
        // An empty show name falls back to the id, so the title is the id when no show name is
        // set.
        info.title = TextUtils.isEmpty(conversation.getShowName()) ? info.id : conversation.getShowName();
        info.iconPath = conversation.getFaceUrl();
        info.unRead = conversation.getUnreadCount();
        info.top = conversation.isPinned();
        info.orderKey = conversation.getOrderKey();
        // True only for the receive-without-notification option; any other option leaves it false.
        info.messageShield = conversation.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE;
        V2TIMMessage last = conversation.getLastMessage();
        // Without a last message, the time stays 0 and the text stays null.
        if (last != null) {
            info.lastMessageTime = last.getTimestamp();
            info.lastMessageText = textOf(last);
        }
        if (!TextUtils.isEmpty(conversation.getDraftText())) {
            // The draft takes the last message's time, or 0 when there is none, not a time of its
            // own.
            info.draft = new DraftInfo(conversation.getDraftText(), info.lastMessageTime);
        }
        return info;
    }

    /** What the list shows for a message: its text, or a marker of its kind. */
    static String textOf(V2TIMMessage message) {
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem() == null ? "" : message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[Image]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[Voice]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // Missing data becomes an empty string, which fails to parse as JSON in customText
                // and so shows "[Message]".
                byte[] data = message.getCustomElem() == null ? null : message.getCustomElem().getData();
                String json = data == null ? "" : new String(data, StandardCharsets.UTF_8);
                return customText(json);
            default:
                return "";
        }
    }

    private static String customText(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            // Keys are tried in this order and the first non-empty value wins; for example,
            // {"content":"","msg":"hi"} gives "hi".
            for (String key : new String[]{"content", "msgStr", "msg"}) {
                String value = object.optString(key, "");
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        } catch (Exception ignored) {
            // not JSON: shown as a generic message
        }
        // Reached both when the payload does not parse as a JSON object and when none of the keys
        // holds text.
        return "[Message]";
    }

    public String getId() { return id; }
    public String getConversationId() { return conversationId; }
    public String getTitle() { return title; }
    /**
     * Returns the same title as getTitle.
     */
    public String getShowName() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public boolean isGroup() { return group; }
    public String getGroupType() { return groupType; }
    public int getUnRead() { return unRead; }
    public void setUnRead(int unRead) { this.unRead = unRead; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public boolean isStar() { return star; }
    public void setStar(boolean star) { this.star = star; }
    public boolean isMessageShield() { return messageShield; }
    public void setMessageShield(boolean messageShield) { this.messageShield = messageShield; }
    public String getLastMessageText() { return lastMessageText; }
    public long getLastMessageTime() { return lastMessageTime; }
    public long getOrderKey() { return orderKey; }
    public DraftInfo getDraft() { return draft; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public V2TIMConversation getConversation() { return conversation; }
}
