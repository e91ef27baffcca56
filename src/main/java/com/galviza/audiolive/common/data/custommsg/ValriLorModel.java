/*
 * Holds one custom message's fields as Gson maps them from JSON: each private field is bound to
 * the JSON key named in its SerializedName annotation, and the plain getters and setters read and
 * write those fields without checks or conversion. The nested TurntableItem type carries the id
 * and title of each entry in the turntableItem list. It is filled only through deserialization,
 * since it has no setters or constructor arguments. Keys absent from the JSON leave their field at
 * the Java default: 0 for the int and long fields, null for the strings and the list.
 */
package com.galviza.audiolive.common.data.custommsg;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class ValriLorModel implements IKeep {
    /**
     * The annotation string, not the field name, decides the JSON key, so a field can be renamed
     * freely but changing the string breaks parsing of existing messages.
     */
    @SerializedName("clickType")
    private int clickType;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("type")
    private String type;
    @SerializedName("userName")
    private String userName;
    @SerializedName("messageType")
    private int messageType;
    @SerializedName("turntableStatus")
    private int turntableStatus;
    /**
     * The three timestamp fields are long, so a value such as 5000000000 parses without the
     * overflow an int field would hit above 2147483647.
     */
    @SerializedName("endTimeStamp")
    private long endTimeStamp;
    @SerializedName("resultId")
    private String resultId;
    @SerializedName("headAvatar")
    private String headAvatar;
    @SerializedName("userAuth")
    private int userAuth;
    @SerializedName("userId")
    private String userId;
    @SerializedName("managerAuth")
    private int managerAuth;
    @SerializedName("systemTimeStamp")
    private long systemTimeStamp;
    @SerializedName("turntableUrl")
    private String turntableUrl;
    @SerializedName("openStatus")
    private int openStatus;
    @SerializedName("timeStamp")
    private long timeStamp;
    /**
     * Stays null, not an empty list, when the JSON has no turntableItem key, so readers must check
     * before iterating.
     */
    @SerializedName("turntableItem")
    private List<TurntableItem> turntableItem;

    public int getClickType() {
        return clickType;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getTurntableStatus() {
        return turntableStatus;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getResultId() {
        return resultId;
    }

    public String getHeadAvatar() {
        return headAvatar;
    }

    public int getUserAuth() {
        return userAuth;
    }

    public String getUserId() {
        return userId;
    }

    public int getManagerAuth() {
        return managerAuth;
    }

    public long getSystemTimeStamp() {
        return systemTimeStamp;
    }

    public String getTurntableUrl() {
        return turntableUrl;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this model.
     */
    public List<TurntableItem> getTurntableItem() {
        return turntableItem;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setTurntableStatus(int turntableStatus) {
        this.turntableStatus = turntableStatus;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    public void setUserAuth(int userAuth) {
        this.userAuth = userAuth;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setManagerAuth(int managerAuth) {
        this.managerAuth = managerAuth;
    }

    public void setSystemTimeStamp(long systemTimeStamp) {
        this.systemTimeStamp = systemTimeStamp;
    }

    public void setTurntableUrl(String turntableUrl) {
        this.turntableUrl = turntableUrl;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTurntableItem(List<TurntableItem> turntableItem) {
        this.turntableItem = turntableItem;
    }

    public static final class TurntableItem {
        /**
         * Binds JSON key id to the field itemId; code reads it through getItemId while the payload
         * keeps the key id.
         */
        @SerializedName("id")
        private String itemId;
        @SerializedName("itemTitle")
        private String itemTitle;

        public final String getItemId() {
            return itemId;
        }

        public final String getItemTitle() {
            return itemTitle;
        }
    }
}
