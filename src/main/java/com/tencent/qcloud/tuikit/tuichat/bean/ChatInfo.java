package com.tencent.qcloud.tuikit.tuichat.bean;

import com.galviza.audiolive.common.data.HeaderEffectsTextStyle;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.trtcvoiceroom.model.impl.Constant;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The chat a chat page shows: the peer (C2C) or group id, its name and avatar, where the chat was
 * opened from, and the report fields ("cloud message") that the page collects for its show event.
 */
public class ChatInfo implements Serializable {
    /** Type of a C2C chat (V2TIMConversation.V2TIM_C2C). */
    public static final int TYPE_C2C = V2TIMConversation.V2TIM_C2C;
    /** Type of a group chat (V2TIMConversation.V2TIM_GROUP). */
    public static final int TYPE_GROUP = V2TIMConversation.V2TIM_GROUP;

    /** Ids of the system accounts whose chats take no replies. */
    private static final String[] SYSTEM_IDS = {Constant.MELNORIX_INVISIBLE_0002, Constant.MELNORIX_INVISIBLE_0003};

    private String id;
    private String chatName;
    private int type = TYPE_C2C;
    private String headAvatar;
    private String effectsUrl;
    private HeaderEffectsTextStyle contentStyle;
    private boolean topChat;
    private String groupType;
    private String draftText;
    private long draftTime;
    private String chatFrom;
    private String parentFrom;
    private String userIdentity;
    private String isFollowEachOther;
    // JSONObject is not Serializable: kept as text, rebuilt on read.
    private String cloudMessageJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isGroup() {
        return type == TYPE_GROUP;
    }

    public String getHeadAvatar() {
        return headAvatar;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    public String getEffectsUrl() {
        return effectsUrl;
    }

    public void setEffectsUrl(String effectsUrl) {
        this.effectsUrl = effectsUrl;
    }

    public HeaderEffectsTextStyle getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(HeaderEffectsTextStyle contentStyle) {
        this.contentStyle = contentStyle;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public long getDraftTime() {
        return draftTime;
    }

    public void setDraftTime(long draftTime) {
        this.draftTime = draftTime;
    }

    /** Where the chat was opened from (the "from" extra: conversation list, profile, match...). */
    public String getChatFrom() {
        return chatFrom;
    }

    public void setChatFrom(String chatFrom) {
        this.chatFrom = chatFrom;
    }

    public String getParentFrom() {
        return parentFrom;
    }

    public void setParentFrom(String parentFrom) {
        this.parentFrom = parentFrom;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getIsFollowEachOther() {
        return isFollowEachOther;
    }

    public void setIsFollowEachOther(Object followRelation) {
        this.isFollowEachOther = followRelation == null ? null : String.valueOf(followRelation);
    }

    /** A chat with a system account: read only. */
    public boolean isSystemChat() {
        if (id == null) return false;
        for (String s : SYSTEM_IDS) {
            if (s.equals(id)) return true;
        }
        return false;
    }

    /** Adds a report field; null values are kept as "". */
    public void addCloudMessage(String key, Object value) {
        try {
            JSONObject o = cloudMessageJson == null ? new JSONObject() : new JSONObject(cloudMessageJson);
            o.put(key, value == null ? "" : String.valueOf(value));
            cloudMessageJson = o.toString();
        } catch (Exception ignored) {
            // keys are plain strings; JSON of strings does not fail
        }
    }

    /** The report fields added so far, or null before the first. */
    public JSONObject getCloudMessage() {
        if (cloudMessageJson == null) return null;
        try {
            return new JSONObject(cloudMessageJson);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "ChatInfo{id='" + id + "', chatName='" + chatName + "', type=" + type + "}";
    }
}
