/*
 * Gson-mapped record of one entry: a user name, an avatar string, an item string and two long
 * timestamps. Every field is a plain get and set pair. When a key is missing from the JSON, the
 * strings stay null and the longs stay 0.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

public class ValriLorHisModel implements IKeep {

    @SerializedName("headAvatar")
    private String headAvatar;

    /**
     * Stored as received; no unit conversion or formatting happens here.
     */
    @SerializedName("systemTimeStamp")
    private long systemTimeStamp;

    @SerializedName("turntableItem")
    private String turntableItem;

    /**
     * Kept separately from systemTimeStamp; the two are never compared or combined in this class.
     */
    @SerializedName("turntableTime")
    private long turntableTime;

    @SerializedName("userName")
    private String userName;

    public String getHeadAvatar() {
        return this.headAvatar;
    }

    public long getSystemTimeStamp() {
        return this.systemTimeStamp;
    }

    /**
     * The raw string from the JSON, or null when the key is absent.
     */
    public String getTurntableItem() {
        return this.turntableItem;
    }

    public long getTurntableTime() {
        return this.turntableTime;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    public void setSystemTimeStamp(long systemTimeStamp) {
        this.systemTimeStamp = systemTimeStamp;
    }

    public void setTurntableItem(String turntableItem) {
        this.turntableItem = turntableItem;
    }

    public void setTurntableTime(long turntableTime) {
        this.turntableTime = turntableTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
