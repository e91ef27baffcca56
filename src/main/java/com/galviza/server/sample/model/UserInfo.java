/*
 * User record with an id and a name, given fixed JSON keys through Gson annotations, which can be
 * sent through a Parcel.
 */
package com.galviza.server.sample.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {

    @SerializedName(value = "userId")
    private String userId;
    @SerializedName(value = "userName")
    private String userName;

    /**
     * Reads userId and then userName, the same order writeToParcel uses; changing one order breaks
     * the other.
     */
    public UserInfo(Parcel in) {
        userId = in.readString();
        userName = in.readString();
    }

    public UserInfo() {
    }

    /**
     * Sets a fixed sample value; fillUserName does the same for the name.
     */
    public void fillUserId() {
        this.userId = "123";
    }

    public void fillUserName() {
        this.userName = "AndServer";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
