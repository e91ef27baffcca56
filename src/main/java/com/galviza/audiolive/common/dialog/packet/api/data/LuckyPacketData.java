/*
 * Carries one lucky packet record as Gson maps it from JSON. It holds the sender's profile and
 * decoration (age, gender, avatar, badges, level, VIP and wealth images, name color, family tag,
 * chat bubble), the packet itself (id, type, status, message, password, total and remaining
 * counts, room, creation time) and link targets. Apart from the transient ItemCallback, every
 * field is a plain value with a getter and a setter and no logic. Because the callback is
 * transient, both Java serialization and Gson leave it out, so only the data travels with the
 * record.
 */
package com.galviza.audiolive.common.dialog.packet.api.data;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle;
import com.galviza.audiolive.common.widget.CustomTagConfig;
import com.galviza.audiolive.common.widget.LightTextConfig;

import java.io.Serializable;
import java.util.List;

public class LuckyPacketData implements Serializable {
    @SerializedName("age")
    private int age;
    @SerializedName("aristocratUrl")
    private String aristocratUrl;
    /**
     * Null when the JSON has no badgeIconList key; the getter returns this stored list itself, so
     * a caller that changes it changes this record.
     */
    @SerializedName("badgeIconList")
    private List<String> badgeIconList;
    @SerializedName("chatBubbleUrl")
    private String chatBubbleUrl;
    /**
     * Name color and content style are nested objects that Gson maps with their own classes;
     * either one stays null if its key is absent.
     */
    @SerializedName("colorName")
    private LightTextConfig colorName;
    @SerializedName("contentStyle")
    private HeaderEffectsTextStyle contentStyle;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("deepLinkUrl")
    private String deepLinkUrl;
    @SerializedName("effectsUrl")
    private String effectsUrl;
    @SerializedName("familyId")
    private String familyId;
    @SerializedName("familyTag")
    private CustomTagConfig familyTag;
    /**
     * Defaults to -1 rather than 0: Gson builds this class through its no-argument constructor, so
     * a response without a gender key keeps -1, and a missing value can be told apart from a sent
     * 0.
     */
    @SerializedName("gender")
    private int gender = -1;
    /**
     * The JSON key is headAvatar while the field and accessors say headerAvatar; only this
     * annotation value ties them together.
     */
    @SerializedName("headAvatar")
    private String headerAvatar;
    @SerializedName("identityTagName")
    private String identityTagName;
    /**
     * lastNum and totalNum are counts taken as sent; nothing here checks that lastNum stays
     * between 0 and totalNum.
     */
    @SerializedName("lastNum")
    private int lastNum;
    @SerializedName("levelUrl")
    private String levelUrl;
    @SerializedName("redId")
    private String redId;
    @SerializedName("redMessage")
    private String redMessage;
    @SerializedName("redPassword")
    private String redPassword;
    /**
     * redStatus and redType are bare ints whose meanings are not defined in this class; they are
     * stored exactly as received.
     */
    @SerializedName("redStatus")
    private int redStatus;
    @SerializedName("redType")
    private int redType;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("totalNum")
    private int totalNum;
    @SerializedName("userId")
    private String userId;
    /**
     * The JSON key is nickName, but the field and its accessors are named userName.
     */
    @SerializedName("nickName")
    private String userName;
    @SerializedName("userNewUrl")
    private String userNewUrl;
    @SerializedName("vipUrl")
    private String vipUrl;
    @SerializedName("wealthLevelUrl")
    private String wealthLevelUrl;
    /**
     * Row actions of the packet list (detail, claim); set by the list's owner, never serialized.
     */
    private transient ItemCallback callbackItem;

    /**
     * The item passes itself to each method, so one callback instance can serve every row and
     * still know which record was tapped.
     */
    public interface ItemCallback {
        void onDetailClick(LuckyPacketData item);

        void onClaimClick(LuckyPacketData item);
    }

    /**
     * Returns null until setCallbackItem is called, and again after the record is rebuilt from
     * JSON or deserialized, because the field is transient, so callers must check for null.
     */
    public ItemCallback getCallbackItem() {
        return callbackItem;
    }

    public void setCallbackItem(ItemCallback callbackItem) {
        this.callbackItem = callbackItem;
    }

    public int getAge() {
        return age;
    }

    public String getAristocratUrl() {
        return aristocratUrl;
    }

    public List<String> getBadgeIconList() {
        return badgeIconList;
    }

    public String getChatBubbleUrl() {
        return chatBubbleUrl;
    }

    public LightTextConfig getColorName() {
        return colorName;
    }

    public HeaderEffectsTextStyle getContentStyle() {
        return contentStyle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getEffectsUrl() {
        return effectsUrl;
    }

    public String getFamilyId() {
        return familyId;
    }

    public CustomTagConfig getFamilyTag() {
        return familyTag;
    }

    public int getGender() {
        return gender;
    }

    public String getHeaderAvatar() {
        return headerAvatar;
    }

    public String getIdentityTagName() {
        return identityTagName;
    }

    public int getLastNum() {
        return lastNum;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public String getRedId() {
        return redId;
    }

    public String getRedMessage() {
        return redMessage;
    }

    public String getRedPassword() {
        return redPassword;
    }

    public int getRedStatus() {
        return redStatus;
    }

    public int getRedType() {
        return redType;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNewUrl() {
        return userNewUrl;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public String getWealthLevelUrl() {
        return wealthLevelUrl;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAristocratUrl(String aristocratUrl) {
        this.aristocratUrl = aristocratUrl;
    }

    public void setBadgeIconList(List<String> badgeIconList) {
        this.badgeIconList = badgeIconList;
    }

    public void setChatBubbleUrl(String chatBubbleUrl) {
        this.chatBubbleUrl = chatBubbleUrl;
    }

    public void setColorName(LightTextConfig colorName) {
        this.colorName = colorName;
    }

    public void setContentStyle(HeaderEffectsTextStyle contentStyle) {
        this.contentStyle = contentStyle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setEffectsUrl(String effectsUrl) {
        this.effectsUrl = effectsUrl;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyTag(CustomTagConfig familyTag) {
        this.familyTag = familyTag;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeaderAvatar(String headerAvatar) {
        this.headerAvatar = headerAvatar;
    }

    public void setIdentityTagName(String identityTagName) {
        this.identityTagName = identityTagName;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public void setRedMessage(String redMessage) {
        this.redMessage = redMessage;
    }

    public void setRedPassword(String redPassword) {
        this.redPassword = redPassword;
    }

    public void setRedStatus(int redStatus) {
        this.redStatus = redStatus;
    }

    public void setRedType(int redType) {
        this.redType = redType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNewUrl(String userNewUrl) {
        this.userNewUrl = userNewUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public void setWealthLevelUrl(String wealthLevelUrl) {
        this.wealthLevelUrl = wealthLevelUrl;
    }
}
