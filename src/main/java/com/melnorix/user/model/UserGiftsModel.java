/*
 * Gift entry that Gson maps from the keys userViewId, giftId, giftNum and giftUrl. Each field also
 * has a setter, so code can build or change entries after parsing. Missing numeric keys stay 0,
 * and a missing giftUrl stays null.
 */
package com.melnorix.user.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

public class UserGiftsModel implements IKeep {
    @SerializedName(value = "userViewId")
    private int userViewId;

    @SerializedName(value = "giftId")
    private int giftId;

    @SerializedName(value = "giftNum")
    private int giftNum;

    @SerializedName(value = "giftUrl")
    private String giftUrl;

    public int getGiftId() {
        return giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getUserViewId() {
        return userViewId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setUserViewId(int userViewId) {
        this.userViewId = userViewId;
    }


}
