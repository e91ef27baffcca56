/*
 * Gson-filled record of a userId and an award count. Only the count has a getter, and it stays 0
 * when the key is missing.
 */
package com.melnorix.user.model;

import com.google.gson.annotations.SerializedName;

public final class UndertakeAwardModel {

    @SerializedName("userId")
    private String userId;

    @SerializedName("awardCount")
    private int awardCount;

    public final int getAwardCount() {
        return awardCount;
    }
}
