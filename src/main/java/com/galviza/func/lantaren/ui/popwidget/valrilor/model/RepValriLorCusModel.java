/*
 * Gson-mapped body holding a room id, a list of strings under "deleteList" and a list of
 * ValriLorCusModel under "titleList". Both lists start empty, so a freshly built instance
 * serialises them as empty arrays instead of omitting them as nulls.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class RepValriLorCusModel implements IKeep {

    @SerializedName("deleteList")
    private List<String> deleteList = new ArrayList<>();

    @SerializedName("roomId")
    private String roomId;

    /**
     * Public with no accessors, unlike the other fields, so callers read and replace it directly.
     */
    @SerializedName("titleList")
    public List<ValriLorCusModel> titleList = new ArrayList<>();

    public List<String> getDeleteList() {
        return this.deleteList;
    }

    public String getRoomId() {
        return this.roomId;
    }

    /**
     * Replaces the default empty list; passing null makes Gson omit the key on serialisation.
     */
    public void setDeleteList(List<String> deleteList) {
        this.deleteList = deleteList;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
