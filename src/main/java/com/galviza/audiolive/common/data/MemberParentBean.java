/*
 * Holds one page of a member list read from JSON: the users as BlockedUserInfo entries, several
 * member counts, admin counts, a lastId value and an inQueue flag. Every value is stored exactly
 * as parsed, and the getters and setters read and write fields with no checks.
 */
package com.galviza.audiolive.common.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberParentBean implements IKeep {

    /**
     * total is an int while totalMemberNum is a long read from its own key; neither is computed
     * from userList.
     */
    @SerializedName("total")
    private int total;

    @SerializedName("totalMemberNum")
    private long totalMemberNum;

    /**
     * A long that stays 0 when the key is absent.
     */
    @SerializedName("lastId")
    private long lastId;

    /**
     * Null when the key is missing; the getter returns this same list object rather than a copy.
     */
    @SerializedName("userList")
    private List<BlockedUserInfo> userList;

    /**
     * Nothing here checks adminCurrentNum against adminMaxNum; both are stored as read.
     */
    @SerializedName("adminCurrentNum")
    private int adminCurrentNum;//当前管理员数量

    @SerializedName("adminMaxNum")
    private int adminMaxNum;//最大管理员数量

    @SerializedName("inQueue")
    private boolean inQueue; //查询上麦的时候判断当前用户是否是排队中

    @SerializedName("touristNums")
    private int touristNums;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BlockedUserInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<BlockedUserInfo> userList) {
        this.userList = userList;
    }

    public int getAdminCurrentNum() {
        return adminCurrentNum;
    }

    public void setAdminCurrentNum(int adminCurrentNum) {
        this.adminCurrentNum = adminCurrentNum;
    }

    public int getAdminMaxNum() {
        return adminMaxNum;
    }

    public void setAdminMaxNum(int adminMaxNum) {
        this.adminMaxNum = adminMaxNum;
    }

    public boolean isInQueue() {
        return inQueue;
    }

    public void setInQueue(boolean inQueue) {
        this.inQueue = inQueue;
    }

    public long getTotalMemberNum() {
        return totalMemberNum;
    }

    public void setTotalMemberNum(long totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }

    public long getLastId() {
        return lastId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    /**
     * Declared after the accessors above but mapped the same way; Gson does not depend on where a
     * field sits in the class.
     */
    @SerializedName("onlineMemberNum")
    private long onlineMemberNum;

    /**
     * A count separate from onlineMemberNum and read from its own key.
     */
    @SerializedName("onlineNum")
    private long onlineNum;

    public long getOnlineMemberNum() {
        return onlineMemberNum;
    }

    public void setOnlineMemberNum(long onlineMemberNum) {
        this.onlineMemberNum = onlineMemberNum;
    }

    public long getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(long onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getTouristNums() {
        return touristNums;
    }

    public void setTouristNums(int touristNums) {
        this.touristNums = touristNums;
    }
}
