/*
 * Gson-mapped data holder with two int status fields, a manager title and a list of UserAuthItem
 * entries, each carrying an id and a title. The accessors only read and write fields; no status
 * value is interpreted here.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class ValriLorAuModel implements IKeep {
    @SerializedName("managerStatus")
    private int managerStatus;

    @SerializedName("managerTitle")
    private String managerTitle;

    /**
     * The accessors are named getUserAuthList and setUserAuthList, but serialisation uses this
     * key.
     */
    @SerializedName("authListItem")
    private List<UserAuthItem> authListItem;

    /**
     * Like managerStatus, this is 0 when the JSON omits the key.
     */
    @SerializedName("userStatus")
    private int userStatus;

    /**
     * Gson fills both id and title, but only title has a getter.
     */
    public static final class UserAuthItem {

        @SerializedName("id")
        private int id;

        @SerializedName("title")
        private String title;

        public final String getTitle() {
            return this.title;
        }
    }

    public int getManagerStatus() {
        return this.managerStatus;
    }

    public String getManagerTitle() {
        return this.managerTitle;
    }

    /**
     * Returns null when the JSON had no "authListItem" key, since the field has no initialiser.
     */
    public List<UserAuthItem> getUserAuthList() {
        return this.authListItem;
    }

    public int getUserStatus() {
        return this.userStatus;
    }

    public void setManagerStatus(int managerStatus) {
        this.managerStatus = managerStatus;
    }

    public void setManagerTitle(String managerTitle) {
        this.managerTitle = managerTitle;
    }

    public void setUserAuthList(List<UserAuthItem> authListItem) {
        this.authListItem = authListItem;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
