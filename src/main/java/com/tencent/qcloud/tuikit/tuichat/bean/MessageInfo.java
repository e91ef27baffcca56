/*
 * A MessageInfo is filled field by field through setters, or from an IM message through
 * setTimMessage, which copies the sender, time, read flags, group, status and custom payload into
 * fields. Call setTimMessage before any setter whose value should win, since it overwrites those
 * fields. getMsgId, isPeerRead, getCustomElem and getCloudCustomData read the held IM message live
 * rather than a copied field. The IM message, data uri and extra are transient, so a serialized
 * copy keeps the copied fields but loses those three. Identity for equals and hashCode is the id
 * field alone.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import android.net.Uri;

import com.galviza.audiolive.common.data.HeaderEffectsTextStyle;
import com.galviza.audiolive.common.data.custommsg.CloudCustomData;
import com.galviza.audiolive.common.data.custommsg.CustomAtMessage;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * One chat message as the chat list shows it: the IM message it stands for (timMessage), who sent
 * it and how it is drawn (msgType), its send state, and the app's custom payload (a
 * CustomRoomMessage JSON in the custom element) read once when the message is built.
 */
public class MessageInfo implements Serializable {
    public static final int MSG_TYPE_MIME = 0x1;
    /**
     * This class only stores the chosen code in msgType and prints it; it never branches on it.
     * The group event codes sit from 0x101 up, beside the tips code 0x100.
     */
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_AUDIO = 0x30;
    public static final int MSG_TYPE_VIDEO = 0x40;
    public static final int MSG_TYPE_FILE = 0x50;
    public static final int MSG_TYPE_LOCATION = 0x60;
    public static final int MSG_TYPE_CUSTOM_FACE = 0x70;
    public static final int MSG_TYPE_CUSTOM = 0x80;
    public static final int MSG_TYPE_MERGE = 0x81;
    public static final int MSG_TYPE_TIPS = 0x100;
    public static final int MSG_TYPE_GROUP_CREATE = 0x101;
    public static final int MSG_TYPE_GROUP_DELETE = 0x102;
    public static final int MSG_TYPE_GROUP_QUITE = 0x103;
    public static final int MSG_TYPE_GROUP_KICK = 0x104;
    public static final int MSG_TYPE_GROUP_MODIFY_NAME = 0x105;
    public static final int MSG_TYPE_GROUP_MODIFY_NOTICE = 0x106;
    public static final int MSG_TYPE_GROUP_JOIN = 0x107;

    /**
     * setTimMessage maps IM states onto five of these: SENDING, SEND_SUCCESS, SEND_FAIL, DELETE
     * and REVOKE. The download states come only through setStatus.
     */
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_DELETE = 4;
    public static final int MSG_STATUS_DOWNLOADING = 5;
    public static final int MSG_STATUS_UN_DOWNLOAD = 6;
    public static final int MSG_STATUS_DOWNLOADED = 7;
    public static final int MSG_STATUS_REVOKE = 275;

    /**
     * One Gson instance serves every parse; Gson's fromJson keeps no state between calls.
     */
    private static final Gson GSON = new Gson();

    /**
     * A fresh random id gives a message that has not been through IM its own identity for equals.
     * setTimMessage replaces it with the IM id when that id is non-null.
     */
    private String id = UUID.randomUUID().toString();
    private String userId;
    private String fromUser;
    private String groupId;
    private int msgType;
    private int status = MSG_STATUS_SENDING;
    private boolean self;
    private boolean read;
    private boolean peerRead;
    private boolean group;
    private boolean played;
    private transient Uri dataUri;
    private String dataPath;
    private transient Object extra;
    private long msgTime;
    private String nickName;
    private String nameCard;
    private String friendRemark;
    private String faceUrl;
    private String localStr;
    private String msgStr;
    private String effectsUrl;
    private HeaderEffectsTextStyle contentStyle;
    private int imgWidth;
    private int imgHeight;
    /**
     * Because this field is transient, it is null after deserialization. getMsgId then falls back
     * to id, isPeerRead to peerRead, and getCustomElem and getCloudCustomData return null.
     */
    private transient V2TIMMessage timMessage;
    /**
     * Parsed once per setTimMessage and kept here, so reading the payload does not run Gson again
     * each time.
     */
    private CustomRoomMessage customRoomMessage;

    /** The app's custom payload of a custom IM message, or null for other messages and bad JSON. */
    public static CustomRoomMessage getCustomMessage(V2TIMMessage message) {
        // customText yields null for anything but a custom element with data, so only those bytes
        // reach Gson. A JSON syntax error is caught and turned into null.
        String json = customText(message);
        if (json == null) return null;
        try {
            // Gson fills the fields whose names match and ignores the rest. The same bytes can
            // therefore parse as both CustomRoomMessage and CustomAtMessage, and a non-null result
            // does not prove which kind the payload is.
            return GSON.fromJson(json, CustomRoomMessage.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** The @-mention payload of a custom IM message, or null. */
    public static CustomAtMessage getCustomAtMessage(V2TIMMessage message) {
        String json = customText(message);
        if (json == null) return null;
        try {
            return GSON.fromJson(json, CustomAtMessage.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static String customText(V2TIMMessage message) {
        // Each check guards the call after it: the element type first, then the element, then its
        // data.
        if (message == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                || message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return null;
        }
        // The bytes are decoded as UTF-8; invalid sequences become replacement characters rather
        // than throwing.
        return new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The IM message id (same as getId once the message went through IM). */
    public String getMsgId() {
        return timMessage != null ? timMessage.getMsgID() : id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isPeerRead() {
        // Read live, so a peer read receipt that arrives later shows without a setter being
        // called. setPeerRead matters only while no IM message is held.
        return timMessage != null ? timMessage.isPeerRead() : peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    /** The message's effect (emoji result, voice) was played once already. */
    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
        if (timMessage != null) {
            // The "played" marker is what setTimMessage reads back into played, so the flag
            // survives rebuilding this object from the same IM message. Clearing it writes "", and
            // either way this replaces whatever local custom data the message held.
            timMessage.setLocalCustomData(played ? "played" : "");
        }
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    /** What the message shows as text (the text, or a summary of a custom message). */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /** Text of a message that exists only on this device (system tips added by the page). */
    public String getLocalStr() {
        return localStr;
    }

    public void setLocalStr(String localStr) {
        this.localStr = localStr;
    }

    public String getMsgStr() {
        return msgStr;
    }

    public void setMsgStr(String msgStr) {
        this.msgStr = msgStr;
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

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    /**
     * The message's cloud custom data (quick-reply countdown, diamond reward state...), read from the IM
     * message's cloudCustomData JSON; null when the message carries none or it does not parse.
     */
    public CloudCustomData getCloudCustomData() {
        if (timMessage == null || timMessage.getCloudCustomData() == null || timMessage.getCloudCustomData().isEmpty()) {
            return null;
        }
        try {
            // Parsed afresh on every call, so the result reflects the IM message's current cloud
            // data; callers that read it often should keep the result.
            return GSON.fromJson(timMessage.getCloudCustomData(), CloudCustomData.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Takes the IM message and the sender/time/read/custom payload it carries. */
    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
        // Passing null clears the held message but leaves every field copied earlier as it was.
        if (timMessage == null) return;
        // When the IM id is null, the random id stays, so equals still tells this message apart.
        if (timMessage.getMsgID() != null) id = timMessage.getMsgID();
        fromUser = timMessage.getSender();
        self = timMessage.isSelf();
        read = timMessage.isRead();
        groupId = timMessage.getGroupID();
        // A non-empty group id decides the chat kind. For groupID "g1", group is true and userId
        // is "g1"; for a null or empty groupID, userId is the peer's getUserID.
        group = groupId != null && !groupId.isEmpty();
        userId = group ? groupId : timMessage.getUserID();
        msgTime = timMessage.getTimestamp();
        nickName = timMessage.getNickName();
        faceUrl = timMessage.getFaceUrl();
        played = "played".equals(timMessage.getLocalCustomData());
        // Any IM status not listed, including the one for a message still being sent, falls to
        // MSG_STATUS_SENDING.
        switch (timMessage.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                status = MSG_STATUS_SEND_SUCCESS;
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                status = MSG_STATUS_SEND_FAIL;
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED:
                status = MSG_STATUS_DELETE;
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED:
                status = MSG_STATUS_REVOKE;
                break;
            default:
                status = MSG_STATUS_SENDING;
        }
        // A later setCustomRoomMessage can replace this result, and calling setTimMessage again
        // overwrites that replacement.
        customRoomMessage = getCustomMessage(timMessage);
    }

    public V2TIMCustomElem getCustomElem() {
        return timMessage == null ? null : timMessage.getCustomElem();
    }

    public CustomRoomMessage getCustomRoomMessage() {
        return customRoomMessage;
    }

    public void setCustomRoomMessage(CustomRoomMessage customRoomMessage) {
        this.customRoomMessage = customRoomMessage;
    }

    /** Messages are the same when they stand for the same IM message. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageInfo)) return false;
        // Two objects with null ids are equal only when they are the same object. A local message
        // equals a loaded one once setTimMessage has given both the same IM id.
        return id != null && id.equals(((MessageInfo) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "MessageInfo{id='" + id + "', msgType=" + msgType + ", self=" + self + ", fromUser='" + fromUser + "', status=" + status + "}";
    }
}
