/*
 * Carries one user's profile as read from JSON by Gson: identity, avatar, image URLs for levels
 * and badges, room position, follow and friend codes, and a few client-side flags. Most fields map
 * through @SerializedName keys. The accessors read and write fields directly with no checks, while
 * a few fields are public and have no accessors.
 */
package com.galviza.audiolive.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.widget.CustomTagConfig;
import com.galviza.audiolive.common.widget.LightTextConfig;

import java.util.List;

public class BlockedUserInfo implements IKeep {

    /**
     * Stays false when the key is absent, because Gson leaves primitive fields at their Java
     * defaults.
     */
    @SerializedName("userAnchor")
    private boolean userAnchor; //是否主播

    @SerializedName("charmLevelUrl")
    private String charmLevelUrl;//魅力等级

    @SerializedName("wealthLevelUrl")
    private String wealthLevelUrl;//财富等级

    @SerializedName("effectsUrl")
    private String effectsUrl;//房间特效

    /**
     * Parsed as a nested object; null when the key is missing.
     */
    @SerializedName("contentStyle")
    private HeaderEffectsTextStyle contentStyle;//特效文案样式

    @SerializedName("familyTag")
    private CustomTagConfig familyTag;//家族tag图标

    /**
     * The JSON key is colorName while the field is nickNameStyle, so the annotation, not the field
     * name, decides which key is read.
     */
    @SerializedName("colorName")
    private LightTextConfig nickNameStyle;//昵称样式

    @SerializedName("userViewId")
    private String userViewId;


    @SerializedName("aristocratUrl")
    private String aristocratUrl;

    @SerializedName("aristocratLittleUrl")
    private String aristocratLittleUrl;

    @SerializedName("aristocratType")
    private int aristocratType;

    @SerializedName("vipUrl")
    private String vipUrl;

    @SerializedName("userNewUrl")
    private String userNewUrl;

    @SerializedName("age")
    private int age;
    @SerializedName("headAvatar")
    private String headAvatar;
    /**
     * Held as a string; Gson's string reader also accepts a JSON number here and keeps its text.
     */
    @SerializedName("gender")
    private String gender;

    @SerializedName("nickName")
    private String nickName;
    @SerializedName("userId")
    private String userId;

    /**
     * Null when the key is absent; the getter hands out this same list object, so changes made
     * through it show up here.
     */
    @SerializedName("badgeList")
    private List<String> badgeList;//徽章


    /**
     * 用户好友关系
     */
    @SerializedName("friendState")
    private int friendState;


    /**
     * The class has only the implicit no-arg constructor, which Gson uses, so this initial 4
     * survives when the JSON omits userType.
     */
    @SerializedName("userType")
    private int userType = 4;

    /**
     * Has no annotation, so Gson matches it by the field name TYPE; it has no accessor and is set
     * directly.
     */
    public String TYPE;
    /**
     * Read under the key id, separate from userId and userViewId.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    private boolean status;
    @SerializedName("body")
    private String body;
    @SerializedName("jumpUrl")
    public String jumpUrl;
    @SerializedName("button")
    public String button;
    /**
     * Both times are kept as raw strings; nothing here parses them.
     */
    @SerializedName("lastLoginTime")
    private String lastLoginTime;
    @SerializedName("visitTime")
    private String visitTime;

    @Expose(serialize = false, deserialize = false)
    private boolean isBlock = true; //是否屏蔽

    @SerializedName("levelUrl")
    private String levelUrl;//房间内等级

    /**
     * A long, so 19-digit ids such as 1803629127352455170 fit, since that is below the long
     * maximum of about 9.2 times ten to the eighteenth.
     */
    @SerializedName("currentRoomId")
    private long currentRoomId;//当前房间id

    /**
     * Left at 0 when the key is absent, so 0 alone cannot tell a missing value from a seat
     * numbered 0.
     */
    @SerializedName("sortId")
    private long sortId;//房间内的座位

    @SerializedName("isFollow")
    private int isFollow;//是否关注了主播

    @SerializedName("inviteStatus")
    private int inviteStatus;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHeadAvatar() {
        return headAvatar;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Reads the level field declared further down; Gson maps it from the key level, and field
     * order in the class does not affect parsing.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @SerializedName("level")
    private int level;

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public long getCurrentRoomId() {
        return currentRoomId;
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public long getSortId() {
        return sortId;
    }

    public void setSortId(long sortId) {
        this.sortId = sortId;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public List<String> getBadgeList() {
        return badgeList;
    }

    public void setBadgeList(List<String> badgeList) {
        this.badgeList = badgeList;
    }

    private int clickRegion;

    public int getClickRegion() {
        return clickRegion;
    }

    public void setClickRegion(int clickRegion) {
        this.clickRegion = clickRegion;
    }

    /**
     * A boxed Boolean, so it stays null until set.
     */
    private Boolean isShowMicFunc;

    /**
     * Callers that unbox this result to a primitive boolean get a NullPointerException while the
     * field is null.
     */
    public Boolean getShowMicFunc() {
        return isShowMicFunc;
    }

    public void setShowMicFunc(Boolean showMicFunc) {
        isShowMicFunc = showMicFunc;
    }

    public String getUserViewId() {
        return userViewId;
    }

    public void setUserViewId(String userViewId) {
        this.userViewId = userViewId;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getFriendState() {
        return friendState;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public String getAristocratUrl() {
        return aristocratUrl;
    }

    public void setAristocratUrl(String aristocratUrl) {
        this.aristocratUrl = aristocratUrl;
    }

    public String getAristocratLittleUrl() {
        return aristocratLittleUrl;
    }

    public void setAristocratLittleUrl(String aristocratLittleUrl) {
        this.aristocratLittleUrl = aristocratLittleUrl;
    }

    public int getAristocratType() {
        return aristocratType;
    }

    public void setAristocratType(int aristocratType) {
        this.aristocratType = aristocratType;
    }

    public String getUserNewUrl() {
        return userNewUrl;
    }

    public void setUserNewUrl(String userNewUrl) {
        this.userNewUrl = userNewUrl;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public String getCharmLevelUrl() {
        return charmLevelUrl;
    }

    public void setCharmLevelUrl(String charmLevelUrl) {
        this.charmLevelUrl = charmLevelUrl;
    }

    public String getWealthLevelUrl() {
        return wealthLevelUrl;
    }

    public void setWealthLevelUrl(String wealthLevelUrl) {
        this.wealthLevelUrl = wealthLevelUrl;
    }

    public String getEffectsUrl() {
        return effectsUrl;
    }

    public void setEffectsUrl(String effectsUrl) {
        this.effectsUrl = effectsUrl;
    }

    public boolean isUserAnchor() {
        return userAnchor;
    }

    public void setUserAnchor(boolean userAnchor) {
        this.userAnchor = userAnchor;
    }

    public HeaderEffectsTextStyle getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(HeaderEffectsTextStyle contentStyle) {
        this.contentStyle = contentStyle;
    }

    public CustomTagConfig getFamilyTag() {
        return familyTag;
    }

    public void setFamilyTag(CustomTagConfig familyTag) {
        this.familyTag = familyTag;
    }

    /**
     * Returns the object parsed from the colorName key.
     */
    public LightTextConfig getNickNameStyle() {
        return nickNameStyle;
    }

    public void setNickNameStyle(LightTextConfig nickNameStyle) {
        this.nickNameStyle = nickNameStyle;
    }
}
