/*
 * Gson data model for a rocket result: two display texts plus reward, contributor and other-reward
 * lists, each holding one of the nested DTO types. Every field is bound to its JSON key with
 * @SerializedName. Renaming a Java field therefore keeps the wire format, while editing an
 * annotation value changes which key is read. Every class is Serializable and has only plain
 * getters and setters, so it holds data and applies no rules of its own.
 */
package com.galviza.func.lantaren.rocket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RocketResultModel implements Serializable {

    @SerializedName("contributeText")
    private String contributeText;
    @SerializedName("rewardText")
    private String rewardText;
    /**
     * Gson leaves any of these fields null when its key is missing from the JSON, so each getter
     * here may return null, the three lists included.
     */
    @SerializedName("rewardList")
    private List<RewardListDTO> rewardList;
    @SerializedName("contributorList")
    private List<ContributorListDTO> contributorList;
    @SerializedName("otherRewardList")
    private List<OtherRewardListDTO> otherRewardList;

    public String getContributeText() {
        return contributeText;
    }

    public List<ContributorListDTO> getContributorList() {
        return contributorList;
    }

    public List<OtherRewardListDTO> getOtherRewardList() {
        return otherRewardList;
    }

    public List<RewardListDTO> getRewardList() {
        return rewardList;
    }

    public String getRewardText() {
        return rewardText;
    }

    public void setContributeText(String contributeText) {
        this.contributeText = contributeText;
    }

    /**
     * The setters keep the list reference they are given, not a copy, so later changes to that
     * list show through this model.
     */
    public void setContributorList(List<ContributorListDTO> contributorList) {
        this.contributorList = contributorList;
    }

    public void setOtherRewardList(List<OtherRewardListDTO> otherRewardList) {
        this.otherRewardList = otherRewardList;
    }

    public void setRewardList(List<RewardListDTO> rewardList) {
        this.rewardList = rewardList;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    /**
     * One reward entry: a text and a URL string, each null when its key is absent.
     */
    public static class RewardListDTO implements Serializable{

        @SerializedName("rewardText")
        private String rewardText;
        @SerializedName("rewardUrl")
        private String rewardUrl;

        public String getRewardText() {
            return rewardText;
        }

        public String getRewardUrl() {
            return rewardUrl;
        }

        public void setRewardText(String rewardText) {
            this.rewardText = rewardText;
        }

        public void setRewardUrl(String rewardUrl) {
            this.rewardUrl = rewardUrl;
        }
    }

    /**
     * Entry of otherRewardList: two content strings, a URL, an avatar string, and a userId kept as
     * a String rather than a number.
     */
    public static class OtherRewardListDTO implements Serializable{

        @SerializedName("content1")
        private String content1;
        @SerializedName("content2")
        private String content2;
        @SerializedName("url")
        private String url;
        @SerializedName("headAvatar")
        private String headAvatar;
        @SerializedName("userId")
        private String userId;

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getHeadAvatar() {
            return headAvatar;
        }

        public String getUrl() {
            return url;
        }

        public String getUserId() {
            return userId;
        }

        public void setContent1(String content1) {
            this.content1 = content1;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        public void setHeadAvatar(String headAvatar) {
            this.headAvatar = headAvatar;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * One contributor: a display name, an avatar, a coin amount, and both id and userId as
     * separate string keys.
     */
    public static class ContributorListDTO implements Serializable{

        /**
         * coinAmount is a primitive long, so a missing key reads as 0 rather than null, and an
         * absent value looks the same as a real zero.
         */
        @SerializedName("coinAmount")
        private long coinAmount;
        @SerializedName("id")
        private String id;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("headAvatar")
        private String headAvatar;
        @SerializedName("userId")
        private String userId;

        public long getCoinAmount() {
            return coinAmount;
        }

        public String getHeadAvatar() {
            return headAvatar;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setCoinAmount(long coinAmount) {
            this.coinAmount = coinAmount;
        }

        public void setHeadAvatar(String headAvatar) {
            this.headAvatar = headAvatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
