/*
 * Holds one recommended family entry parsed by Gson from JSON: ids, name, avatar and effects URLs,
 * member counts, join status, page number and two tag configs. Each field maps to the JSON key of
 * the same name through @SerializedName, and each has a plain getter and setter that store or
 * return it unchanged.
 */
package com.galviza.audiolive.common.data;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.widget.CustomTagConfig;

public class RecommendFamilyListDTO implements IKeep{
    @SerializedName("effectsUrl")
    private String effectsUrl;
    @SerializedName("familyId")
    private String familyId;
    @SerializedName("headAvatar")
    private String headAvatar;
    /**
     * Kept apart from familyId under its own JSON key, id; the class does not relate the two.
     */
    @SerializedName("id")
    private String id;
    /**
     * A plain int with no named constants here, left at 0 when the key is missing.
     */
    @SerializedName("joinStatus")
    private int joinStatus;
    /**
     * Parsed as a whole CustomTagConfig object rather than a number, like tag below, and null when
     * the key is absent.
     */
    @SerializedName("level")
    private CustomTagConfig level;
    /**
     * Neither count is checked against the other, so a memberNum above memberMaxNum is stored as
     * given.
     */
    @SerializedName("memberMaxNum")
    private int memberMaxNum;
    @SerializedName("memberNum")
    private int memberNum;
    @SerializedName("name")
    private String name;
    /**
     * Carried on each item rather than on any enclosing list.
     */
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("recommendTag")
    private String recommendTag;
    @SerializedName("tag")
    private CustomTagConfig tag;
    @SerializedName("viewId")
    private String viewId;

    public String getEffectsUrl() {
        return effectsUrl;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getHeadAvatar() {
        return headAvatar;
    }

    public String getId() {
        return id;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public CustomTagConfig getLevel() {
        return level;
    }

    public int getMemberMaxNum() {
        return memberMaxNum;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public String getName() {
        return name;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getRecommendTag() {
        return recommendTag;
    }

    public CustomTagConfig getTag() {
        return tag;
    }

    public String getViewId() {
        return viewId;
    }

    public void setEffectsUrl(String effectsUrl) {
        this.effectsUrl = effectsUrl;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    /**
     * Replaces the level tag object; its getter returns whatever was stored here, including null,
     * with no fallback.
     */
    public void setLevel(CustomTagConfig level) {
        this.level = level;
    }

    public void setMemberMaxNum(int memberMaxNum) {
        this.memberMaxNum = memberMaxNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setRecommendTag(String recommendTag) {
        this.recommendTag = recommendTag;
    }

    public void setTag(CustomTagConfig tag) {
        this.tag = tag;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }
}
