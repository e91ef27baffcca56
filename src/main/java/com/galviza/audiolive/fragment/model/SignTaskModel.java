/*
 * Serializable sign-in task model filled from JSON by Gson through the SerializedName keys, with
 * plain getters and setters per field. It carries sign-in day counts, a reward list, a reward id,
 * a sign-in flag held as an int, a VIP type, display text and a reward URL.
 */
package com.galviza.audiolive.fragment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 签到任务model
 */
public class SignTaskModel implements Serializable {

    /**
     * The JSON key is fixed by the annotation, so renaming a Java field does not change the
     * mapping.
     */
    @SerializedName("signInDays")
    private int signInDays;
    /**
     * Stays null when the JSON lacks the key; callers must check before iterating.
     */
    @SerializedName("rewardList")
    private List<RewardListDTO> rewardList;
    @SerializedName("signRewardId")
    private int signRewardId;
    /**
     * Kept as an int rather than a boolean, so whatever integer the JSON sends is stored
     * unchanged.
     */
    @SerializedName("isSignIn")
    private int isSignIn;
    @SerializedName("nextSignInDays")
    private int nextSignInDays;
    @SerializedName("vipType")
    private int vipType;
    @SerializedName("signText")
    private String signText;
    @SerializedName("signInRewardUrl")
    private String signInRewardUrl;

    public int getSignInDays() {
        return signInDays;
    }

    public void setSignInDays(int signInDays) {
        this.signInDays = signInDays;
    }

    /**
     * Returns the held list itself, so changes made through it alter this model.
     */
    public List<RewardListDTO> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<RewardListDTO> rewardList) {
        this.rewardList = rewardList;
    }

    public int getSignRewardId() {
        return signRewardId;
    }

    public void setSignRewardId(int signRewardId) {
        this.signRewardId = signRewardId;
    }

    public int getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(int isSignIn) {
        this.isSignIn = isSignIn;
    }

    public String getSignInRewardUrl() {
        return signInRewardUrl;
    }

    public void setSignInRewardUrl(String signInRewardUrl) {
        this.signInRewardUrl = signInRewardUrl;
    }

    public int getNextSignInDays() {
        return nextSignInDays;
    }

    public void setNextSignInDays(int nextSignInDays) {
        this.nextSignInDays = nextSignInDays;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public String getSignText() {
        return signText;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    /**
     * One reward entry in rewardList, pairing an id with a URL. It must be Serializable too,
     * because it is nested inside the Serializable parent, and being static it holds no reference
     * to an outer instance.
     */
    public static class RewardListDTO implements Serializable {

        @SerializedName("rewardId")
        private int rewardId;
        @SerializedName("rewardUrl")
        private String rewardUrl;

        public int getRewardId() {
            return rewardId;
        }

        public void setRewardId(int rewardId) {
            this.rewardId = rewardId;
        }

        public String getRewardUrl() {
            return rewardUrl;
        }

        public void setRewardUrl(String rewardUrl) {
            this.rewardUrl = rewardUrl;
        }
    }
}
