/*
 * Holds two strings, visitUserId and roomId, each mapped from the JSON key of the same name and
 * exposed through plain getters and setters that do no checks.
 */
package com.galviza.audiolive.common.data;

import com.google.gson.annotations.SerializedName;

public class FindMeModel implements IKeep {

    @SerializedName("visitUserId")
    private String visitUserId;

    @SerializedName("roomId")
    private String roomId;

    public String getVisitUserId() {
        return visitUserId;
    }

    public void setVisitUserId(String visitUserId) {
        this.visitUserId = visitUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
