/*
 * Group form of ChatInfo. The constructor sets the type to TYPE_GROUP, so isGroup is true from
 * creation unless setType is called again later; the extra fields are plain values filled by the
 * caller.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * A group chat (family group): the chat plus the group's notice, owner and member count.
 */
public class GroupInfo extends ChatInfo {
    private String notice;
    private String owner;
    private int memberCount;
    private String faceUrl;

    public GroupInfo() {
        setType(TYPE_GROUP);
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
