/*
 * Holds one user's profile as parsed by Gson from JSON: nickname, avatar and id, follow and friend
 * flags, follower and following counts, sent and received coin totals, family, intimacy, badge and
 * title data, and URLs for level, effects, skin and deep link. Annotated fields map to the key in
 * their @SerializedName, and unannotated ones map to a key equal to the field name. Every field
 * has a getter and setter that return or store it with no checks, so the bean can also be built by
 * hand or patched after parsing. No method reads another field, so calls may come in any order.
 */
package com.galviza.audiolive.common.data;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.badge.BadgeSimpleData;
import com.galviza.audiolive.common.data.badge.TitleDetailData;
import com.galviza.audiolive.common.data.gift.UserGiftWallRankingDetail;
import com.galviza.audiolive.common.widget.CustomTagConfig;
import com.galviza.audiolive.common.widget.LightTextConfig;

import java.util.List;

/**
 * Relies on the implicit no-arg constructor, which Gson calls before filling fields, so
 * initializers such as gender's -1 still apply to a parsed object.
 */
public class MiniCardUserBean implements IKeep{
   /**
    * userNewUrl and roomMiniCardUrl are plain strings, and a key missing from the JSON leaves them
    * null.
    */
   @SerializedName("userNewUrl")
   private String userNewUrl;
   @SerializedName("roomMiniCardUrl")
   private String roomMiniCardUrl;

   @SerializedName(value = "wealthLevelUrl")
   private String wealthLevelUrl;
   @SerializedName(value = "aristocratUrl")
   private String aristocratUrl;
   @SerializedName(value = "vipUrl")
   private String vipUrl;
   /**
    * Parsed from the key isFollow; the getter keeps the prefix, so it reads isIsFollow, and the
    * setter is setIsFollow.
    */
   @SerializedName(value = "isFollow")
   private boolean isFollow;
   @SerializedName(value = "userId")
    private String userId;
   /**
    * Parsed from the key pageSkinUrl, not skinUrl; renaming the field is harmless, but changing
    * this value stops the skin URL from parsing.
    */
   @SerializedName(value = "pageSkinUrl")
    private String skinUrl;
  @SerializedName(value = "nickName")
    private String nickName;
  @SerializedName(value = "headAvatar")
    private String headAvatar;
  @SerializedName(value = "deepLinkUrl")
    private String deepLinkUrl;
  /**
   * Counts are ints that stay 0 when the key is missing, and their setters accept any value,
   * including negatives.
   */
  @SerializedName(value = "followingNum")
  private int followingNum;


  /**
   * Parsed from followersNum, with an s, though the field and its accessors say followerNum.
   */
  @SerializedName(value = "followersNum")
  private int followerNum;

  @SerializedName(value = "age")
    private int age;
  @SerializedName(value = "effectsUrl")
    private String effectsUrl;
  @SerializedName(value = "familyId")
    private String familyId;
    @SerializedName(value = "bio")
    private String bio;
    /**
     * A LightTextConfig object rather than a plain string, and null if the key is absent.
     */
    @SerializedName(value = "colorName")
    private LightTextConfig colorName;
    @SerializedName(value = "isFriend")
  private boolean isFriend;
  /**
   * Parsed as a CustomTagConfig object, while familyId above is a separate plain string field.
   */
  @SerializedName(value = "familyTag")
    private CustomTagConfig familyTag;
  @SerializedName(value ="identityTagName")
    private String identityTagName;
  /**
   * Unannotated and public: Gson reads these from the keys currentIntimacy and hasCpIntimacy, and
   * callers can write them directly or through the setters.
   */
  public int currentIntimacy;
  public boolean hasCpIntimacy;

  /**
   * Holds plain strings, while wearingBadges below holds BadgeSimpleData objects; the two lists
   * are filled independently.
   */
  @SerializedName(value = "badgeList")
  private List<String> badgeList;
  /**
   * No annotation, so the JSON keys are wearingTitles and wearingBadges, and absent keys leave
   * these lists null, not empty.
   */
  private List<TitleDetailData> wearingTitles;
  private List<BadgeSimpleData> wearingBadges;

  @SerializedName(value = "contentStyle")
    private HeaderEffectsTextStyle contentStyle;
  @SerializedName(value = "userViewId")
    private String userViewId;
  @SerializedName(value = "userType")
    private int userType;

  @SerializedName(value = "isSpecialId")
  private boolean isSpecialId;
  @SerializedName(value = "aristocratStatus")
    private int aristocratStatus;
  /**
   * Coin totals are longs, so values beyond the int range are kept; sendCoin below is also a long.
   */
  @SerializedName(value = "receiveCoin")
    private long receiveCoin;
    @SerializedName(value = "country")
    private String country;
  @SerializedName(value = "displayCountry")
    private String displayCountry;
  @SerializedName(value = "sendCoin")
    private long sendCoin;
  /**
   * Starts at -1 instead of the int default 0, so a gender that was never set or is missing from
   * the JSON reads back as -1.
   */
  @SerializedName(value = "gender")
    private int gender=-1;
  @SerializedName(value = "isMicBlack")
    private boolean isMicBlack;
  /**
   * A nested MiniIntimacyBean parsed from its own JSON object, and null when absent.
   */
  @SerializedName(value = "intimacyMaster")
    private MiniIntimacyBean intimacyMaster;
  @SerializedName(value = "charmLevelUrl")
    private String charmLevelUrl;
  @SerializedName(value = "levelUrl")
    private String levelUrl;
  /**
   * A numeric level kept separate from levelUrl, charmLevelUrl and wealthLevelUrl above; nothing
   * in this class links them.
   */
  @SerializedName(value = "level")
  private int level;

    /**
     * No annotation, so Gson fills it from a giftWallRankingDetail key, and its setter also lets
     * code attach a value after parsing.
     */
    private UserGiftWallRankingDetail giftWallRankingDetail;

    public String getUserNewUrl() {
        return userNewUrl;
    }

    public String getRoomMiniCardUrl() {
        return roomMiniCardUrl;
    }

    /**
     * Named after the field, while its setter is setSpecialId.
     */
    public boolean isSpecialId() {
        return isSpecialId;
    }

  public int getCurrentIntimacy() {
    return currentIntimacy;
  }

  public boolean isHasCpIntimacy() {
    return hasCpIntimacy;
  }

  public String getIdentityTagName() {
        return identityTagName;
    }

    public List<String> getBadgeList() {
        return badgeList;
    }

    public List<TitleDetailData> getWearingTitles() {
        return wearingTitles;
    }

    public List<BadgeSimpleData> getWearingBadges() {
        return wearingBadges;
    }

    public HeaderEffectsTextStyle getContentStyle() {
        return contentStyle;
    }

    public String getUserViewId() {
        return userViewId;
    }

    public int getUserType() {
        return userType;
    }

    public int getAristocratStatus() {
        return aristocratStatus;
    }


    public boolean isIsMicBlack() {
        return isMicBlack;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public String getWealthLevelUrl() {
        return wealthLevelUrl;
    }

    public String getAristocratUrl() {
        return aristocratUrl;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getSkinUrl() {
        return skinUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadAvatar() {
        return headAvatar;
    }

    public void setEffectsUrl(String effectsUrl) {
        this.effectsUrl = effectsUrl;
    }

    public String getEffectsUrl() {
        return effectsUrl;
    }

    public int getFollowingNum() {
    return followingNum;
  }

  public void setFollowingNum(int followingNum) {
    this.followingNum = followingNum;
  }

  /**
   * Returns the count parsed from the followersNum key.
   */
  public int getFollowerNum() {
    return followerNum;
  }

  public void setFollowerNum(int followerNum) {
    this.followerNum = followerNum;
  }

  public int getAge() {
    return age;
  }

  public String getBio() {
    return bio;
  }

    public LightTextConfig getColorName() {
        return colorName;
    }

    public boolean isIsFriend() {
    return isFriend;
  }

  public CustomTagConfig getFamilyTag() {
    return familyTag;
  }

  public String getFamilyId() {
    return familyId;
  }

  public UserGiftWallRankingDetail getGiftWallRankingDetail() {
    return giftWallRankingDetail;
  }

  public long getReceiveCoin() {
    return receiveCoin;
  }

  public String getCountry() {
        return country;
    }

  public String getDisplayCountry() {
    return displayCountry;
  }

  public long getSendCoin() {
    return sendCoin;
  }

  public int getGender() {
    return gender;
  }

    public MiniIntimacyBean getIntimacyMaster() {
        return intimacyMaster;
    }

    public String getCharmLevelUrl() {
        return charmLevelUrl;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public int getLevel() {
        return level;
    }

  public String getDeepLinkUrl() {
    return deepLinkUrl;
  }

  /**
   * Replaces the ranking detail object; passing null clears it.
   */
  public void setGiftWallRankingDetail(
      UserGiftWallRankingDetail giftWallRankingDetail) {
    this.giftWallRankingDetail = giftWallRankingDetail;
  }

  /**
   * Setter for isFriend, which is read back through isIsFriend.
   */
  public void setIsFriend(boolean friend) {
    isFriend = friend;
  }

  public void setAge(int age) {
    this.age = age;
  }

    public void setColorName(LightTextConfig colorName) {
        this.colorName = colorName;
    }

    public void setBio(String bio) {
    this.bio = bio;
  }

  public void setFamilyTag(CustomTagConfig familyTag) {
    this.familyTag = familyTag;
  }

  public void setFamilyId(String familyId) {
    this.familyId = familyId;
  }

  public void setReceiveCoin(long receiveCoin) {
    this.receiveCoin = receiveCoin;
  }

  public void setCountry(String country) {
        this.country = country;
    }

  public void setDisplayCountry(String displayCountry) {
    this.displayCountry = displayCountry;
  }

  public void setSendCoin(long sendCoin) {
    this.sendCoin = sendCoin;
  }

  /**
   * Overwrites the -1 default with any int, since no range is enforced.
   */
  public void setGender(int gender) {
    this.gender = gender;
  }

  public void setIsMicBlack(boolean isMicBlack) {
        this.isMicBlack = isMicBlack;
    }

    public void setIsFollow(boolean follow) {
        isFollow = follow;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSkinUrl(String skinUrl) {
        this.skinUrl = skinUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    public void setIntimacyMaster(MiniIntimacyBean intimacyMaster) {
        this.intimacyMaster = intimacyMaster;
    }

  public void setCharmLevelUrl(String charmLevelUrl) {
    this.charmLevelUrl = charmLevelUrl;
  }

  public void setLevelUrl(String levelUrl) {
    this.levelUrl = levelUrl;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setDeepLinkUrl(String deepLinkUrl) {
    this.deepLinkUrl = deepLinkUrl;
  }

  /**
   * Stores the caller's list itself, not a copy, so later edits to that list show through
   * getBadgeList; the other list setters below do the same.
   */
  public void setBadgeList(List<String> badgeList) {
        this.badgeList = badgeList;
    }

    public void setWearingTitles(List<TitleDetailData> wearingTitles) {
        this.wearingTitles = wearingTitles;
    }

    public void setWearingBadges(List<BadgeSimpleData> wearingBadges) {
        this.wearingBadges = wearingBadges;
    }

    public void setContentStyle(HeaderEffectsTextStyle contentStyle) {
        this.contentStyle = contentStyle;
    }

    public void setUserViewId(String userViewId) {
        this.userViewId = userViewId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

  public void setAristocratStatus(int aristocratStatus) {
    this.aristocratStatus = aristocratStatus;
  }

  public void setWealthLevelUrl(String wealthLevelUrl) {
    this.wealthLevelUrl = wealthLevelUrl;
  }

  public void setAristocratUrl(String aristocratUrl) {
    this.aristocratUrl = aristocratUrl;
  }

  public void setVipUrl(String vipUrl) {
    this.vipUrl = vipUrl;
  }

  public void setIdentityTagName(String identityTagName) {
        this.identityTagName = identityTagName;
    }

  /**
   * Same effect as assigning the public field hasCpIntimacy directly.
   */
  public void setHasCpIntimacy(boolean hasCpIntimacy) {
    this.hasCpIntimacy = hasCpIntimacy;
  }

  public void setCurrentIntimacy(int currentIntimacy) {
    this.currentIntimacy = currentIntimacy;
  }

  public void setRoomMiniCardUrl(String roomMiniCardUrl) {
    this.roomMiniCardUrl = roomMiniCardUrl;
  }

  /**
   * Writes the isSpecialId field that isSpecialId returns.
   */
  public void setSpecialId(boolean isSpecialId) {
    this.isSpecialId = isSpecialId;
  }

  /**
   * Like the other setters, it stores the value with no null check.
   */
  public void setUserNewUrl(String userNewUrl) {
    this.userNewUrl = userNewUrl;
  }
}
