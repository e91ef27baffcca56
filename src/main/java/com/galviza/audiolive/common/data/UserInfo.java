/*
 * Holds one user's profile as bound from JSON through the Gson @SerializedName keys on each field,
 * and is Serializable along with both nested badge types. Most members are plain accessors over
 * the stored values. A few derive answers from the raw data: showOpenRecommendUser and isNewUser
 * test newUserType, isAristocrat and getAristocratLevel read aristocratStatus, isShowDeepLink and
 * isShowRole test role fields, and getFreeDuration scales its stored number. No call order is
 * required. Fields with initialisers, such as gender, administratorType and toBind, keep those
 * values until JSON or a setter supplies another.
 */
package com.galviza.audiolive.common.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.widget.CustomTagConfig;
import com.galviza.audiolive.common.widget.LightTextConfig;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfo implements IKeep, Serializable {
    /**
     * No method in this class compares userType against these two constants; userType is kept as
     * the raw string received.
     */
    public static final String USER_TYPE_NORMAL = "NORMAL";
    public static final String USER_TYPE_GUEST = "GUEST";
    /**
     * 该类型的用户不展示推荐用户入口
     */
    public static final String NEW_USER_TYPE_PAID_TEXT_MATCH = "paidtextchat";

    /**
     * Every String and List field here is null when the JSON omits its key, and the getters return
     * that null unchanged.
     */
    @SerializedName(value ="userId")
    @Nullable
    private String userId;
    /**
     * As an int this field holds 0, not null, when the key is absent. getAnchorString and
     * isShowDeepLink treat only the value 1 as an anchor.
     */
    @SerializedName(value ="userAnchor")
    @Nullable
    private int userAnchor;
    /**
     * 用户名称
     */
    @SerializedName(value ="nickName")
    @Nullable
    private String nickName;
    /**
     * 头像
     */
    @SerializedName(value ="headAvatar")
    @Nullable
    private String headAvatar;
    /**
     * 原始头像
     */
    @SerializedName(value ="headAvatarOriginal")
    @Nullable
    private String headAvatarOriginal;
    /**
     * 等级
     */
    @SerializedName(value ="level")
    @Nullable
    private int level;
    /**
     * 性别
     */
    @SerializedName(value ="gender")
    @Nullable
    private int gender = -1;
    /**
     * 手机号码
     */
    @SerializedName(value ="phone")
    @Nullable
    private String phone;
    /**
     * 国家码
     */
    @SerializedName(value ="countryPhoneCode")
    @Nullable
    private String countryPhoneCode;
    /**
     * 个人简介
     */
    @SerializedName(value ="bio")
    @Nullable
    private String bio;
    /**
     * 用户行为时间
     */
    @SerializedName(value ="userActionTime")
    @Nullable
    private String userActionTime;
    /**
     * 粉丝数量
     */
    @SerializedName(value ="followersNum")
    @Nullable
    private int followersNum;

    /**
     * Primitive count, so a missing key leaves 0 rather than null; it is stored independently of
     * the other counters.
     */
    @SerializedName(value = "visitorsNum")
    @Nullable
    private int visitorsNum;
    /**
     * 粉丝总数 拆开显示
     */
    @SerializedName(value ="addFollowNum")
    @Nullable
    private int addFollowNum;
    /**
     * 关注数量
     */
    @SerializedName(value ="followingNum")
    @Nullable
    private int followingNum;
    /**
     * 好友添加数量
     */
    @SerializedName(value ="friendsNum")
    @Nullable
    private int friendsNum;
    /**
     * Stored apart from friendsNum; setting one never changes the other, and no method here adds
     * them together.
     */
    @SerializedName(value ="addFriendsNum")
    @Nullable
    private int addFriendsNum;
    /**
     * guestId 旧字段
     */
    @SerializedName(value ="deviceId")
    @Nullable
    private String deviceId;
    /**
     * 用户区域
     */
    @SerializedName(value ="area")
    @Nullable
    private String area;
    /**
     * 国家
     */
    @SerializedName(value ="country")
    @Nullable
    private String country;
    /**
     * 国家地区
     */
    @SerializedName(value ="displayCountry")
    private String displayCountry;
    /**
     * 国家图标地址
     */
    @SerializedName(value ="countryUrl")
    @Nullable
    private String countryUrl;
    /**
     * 语言
     */
    @SerializedName(value ="lang")
    @Nullable
    private String lang;
    /**
     * vip等级
     */
    @SerializedName(value ="vipLevel")
    @Nullable
    private int vipLevel;
    /**
     * vip标识
     */
    @SerializedName(value ="vipUrl")
    @Nullable
    private String vipUrl;
    /**
     * 贵族标识
     */
    @SerializedName(value ="aristocratUrl")
    @Nullable
    private String aristocratUrl;
    /**
     * 贵族等级
     */
    @SerializedName(value ="aristocratStatus")
    @Nullable
    private String aristocratStatus;
    /**
     * 头像框地址
     */
    @SerializedName(value ="effectsUrl")
    private String effectsUrl;
    /**
     * 生日
     */
    @SerializedName(value ="birthday")
    @Nullable
    private String birthday;
    /**
     * 年龄
     */
    @SerializedName(value ="age")
    @Nullable
    private int age;
    /**
     * 用户token
     */
    @SerializedName(value ="token")
    @Nullable
    private String token;
    /**
     * 账号类型
     */
    @SerializedName(value ="userType")
    private String userType;
    /**
     * Read by showOpenRecommendUser and isNewUser. Null, empty or "user" makes isNewUser false,
     * and only NEW_USER_TYPE_PAID_TEXT_MATCH makes showOpenRecommendUser false.
     */
    @SerializedName(value = "newUserType")
    private String newUserType;
    /**
     * 注册时间戳
     */
    @SerializedName(value ="registerTimestamp")
    private long registerTimestamp;
    /**
     * 用户UUID,只有第三方的用户才有
     */
    @SerializedName(value ="userViewId")
    @Nullable
    private String userViewId;
    /**
     * 用户等级
     */
    @SerializedName(value ="levelUrl")
    @Nullable
    private String levelUrl;
    /**
     * 用户等级
     */
    @SerializedName(value ="wealthLevelUrl")
    private String wealthLevelUrl;
    /**
     * 用户等级
     */
    @SerializedName(value ="charmLevelUrl")
    private String charmLevelUrl;
    /**
     * 用户标签
     */
    @SerializedName(value ="userTitleList")
    @Nullable
    private List<String> userTitleList;
    /**
     * 金币余额
     */
    @SerializedName(value ="coinBalance")
    private long coinBalance;
    /**
     * A long kept separate from coinBalance; only getScore and setScore touch it.
     */
    @SerializedName(value ="score")
    private long score;
    /**
     * 进入过的房间地址
     */
    @SerializedName(value ="joinedRoomUrl")
    private String joinedRoomUrl;
    /**
     * 参与过的 人数
     */
    @SerializedName(value ="joinRoomNum")
    @Nullable
    private int joinRoomNum;
    /**
     * 是否黑名单
     */
    @SerializedName(value ="isBlack")
    private int isBlack;

    /**
     * 是否代理
     */
    @SerializedName(value ="isShowAgency")
    private int isShowAgency;
    /**
     * 是否内容审核人员
     */
    @SerializedName(value ="isMater")
    private int isMater;
    /**
     * 是否客服
     */
    @SerializedName(value ="isShowCustomerService")
    private int isShowCustomerService;
    /**
     * 客服地址
     */
    @SerializedName(value ="customerServiceUrl")
    private String customerServiceUrl;
    /**
     * 打开个人客服单聊
     */
    @SerializedName(value ="customerServicePersonalId")
    private String customerServicePersonalId;
    /**
     * 打开个人客服群聊
     */
    @SerializedName(value ="customerServiceGroupId")
    private String customerServiceGroupId;
    /**
     * Boxed, with an initial value of false, so a fresh object reports false rather than null.
     * setToBind(null) can still store null, and unboxing that would throw.
     */
    @SerializedName(value ="toBind")
    private Boolean toBind = false;
    /**
     * int, so 0 when the key is absent; no method in this class interprets its values.
     */
    @SerializedName(value ="followStatus")
    @Nullable
    private int followStatus;
    /**
     * 用户类型 1 S   2 普通点的
     */
    @SerializedName(value ="friendStatus")
    @Nullable
    private int friendStatus;
    /**
     * 公会id
     */
    @SerializedName(value ="guildId")
    private String guildId;
    /**
     *个人 vip 信息
     */
    @SerializedName(value ="price")
    private long price;

    /**
     * 剩余免费时长
     */
    @SerializedName(value ="freeDuration")
    private long freeDuration;

    /**
     * 是否是首充
     */
    @SerializedName(value ="firstRecharge")
    private boolean firstRecharge;
    /**
     * Paired with chatBubbleType, which is public as well as having accessors, so it can also be
     * changed without the setter.
     */
    @SerializedName(value ="chatBubbleUrl")
    private String chatBubbleUrl;
    /**
     * 1爵位使用动态气泡 0 不使用
     */
    @SerializedName(value ="chatBubbleType")
    public int chatBubbleType;
    /**
     * 是否注册
     */
    @SerializedName(value ="register")
    public boolean register;

    /**
     * 身份标签
     */
    @SerializedName(value = "identityTagName")
    private String identityTagName;

    /**
     * 个人页面皮肤名称
     */
    @SerializedName(value = "pageSkinUrl")
    @Deprecated
    private String skinUrl;

    /**
     * 家族瀑布流标签
     */
    @SerializedName(value = "familyTag")
    private CustomTagConfig familyTag;
    /**
     * 家族id，非加入家族的用户为null
     */
    @SerializedName(value = "familyId")
    private String familyId;

    /**
     * 特殊昵称颜色变化
     */
    @SerializedName(value = "colorName")
    private LightTextConfig nickNameStyle;


    /**
     * 敬业 主播  目前只 头目搜索 需要判断是否是 专属
     * 0: 不是主播, 1: 为主播
     */
    @SerializedName(value = "charAnchorStatus")
    private int charAnchorStatus;

    /**
     * 个人页面框动效地址
     */
    @SerializedName(value = "profileEffectUrl")
    private String profileEffectUrl;

    /**
     * vip车背景
     */
    @SerializedName(value = "profilePageSkinUrl")
    private String profilePageSkinUrl;

    /**
     * 是否隐藏个人信息
     */
    @SerializedName(value = "hideInfo")
    private Boolean hideInfo;

    /**
     * A non-empty value here is enough on its own to make isShowDeepLink return true, whatever the
     * role fields hold.
     */
    @SerializedName(value = "coinUserUrl")
    private String coinUserUrl;

    /**
     * 每周公会管理帖选择状况
     * 0->没选择
     * 1->选择家族管理
     * 2->选择公会管理
     */
    @SerializedName(value = "guildManagerType")
    public int guildManagerType;

    /**
     * 个人页任务剩余金币
     */
    @SerializedName(value = "profileTaskRemainCoins")
    private long profileTaskRemainCoins;

    /**
     * 管理员标签
     * 0：管理员，1：普通用户
     */
    @SerializedName(value = "administratorType")
    private int administratorType = -1;

    /**
     * 客户标签
     * 0：客户，1：普通用户
     */
    @SerializedName(value = "designeeCoinUser")
    private int conversionCoinSeller;

    /**
     * 名人推荐账号
     * 0：普通用户，1：名人推荐
     */
    @SerializedName(value = "corpusUser")
    private int corpusUser;

    /**
     * 是否特殊ID
     */
    @SerializedName(value = "isSpecialId")
    private Boolean isSpecialId;

    /**
     * 1代表可以编辑，0代表不可编辑
     */
    @SerializedName(value = "editCountry")
    private int editCountry;

    /**
     * 用户勋章
     */
    @SerializedName(value = "badgeList")
    private List<String> badgeList;

    /**
     * 用户勋章列表 新
     */
    @SerializedName(value = "bagdesLine")
    @Nullable
    private List<BagdesLineDTO> bagdesLine;

    /**
     * 用户勋章列表 内部享有权限
     */
    @SerializedName(value = "userLine")
    @Nullable
    private List<UserLineDTO> userLine;

    /**
     * 用户勋章icon列表
     */
    @SerializedName(value = "badgeIconList")
    private List<String> badgeIconList;

    /**
     * 战队是否开启1启用，0不启用
     */
    @SerializedName(value = "gameCenter")
    private int gameCenter;

    /**
     * deeplink h5地址
     */
    @SerializedName(value = "deepLinkUrl")
    private String deepLinkUrl;

    /**
     * 控制安卓、iOS颜色值样式
     */
    @SerializedName(value = "contentStyle")
    private HeaderEffectsTextStyle contentStyle;

    /**
     * 默认-1
     */
    @SerializedName("viVi")
    public int viVi = -1;

    /**
     * equals is called on the constant, so a null newUserType raises nothing and yields true. Only
     * an exact, case-sensitive match with NEW_USER_TYPE_PAID_TEXT_MATCH returns false.
     */
    public boolean showOpenRecommendUser() {
        return !NEW_USER_TYPE_PAID_TEXT_MATCH.equals(newUserType);
    }

    /**
     * Returns -1 until JSON or the setter supplies a value, because the field starts at -1.
     * isShowRole and isShowDeepLink both test this for 0.
     */
    public int getAdministratorType() {
        return administratorType;
    }

    public void setAdministratorType(int administratorType) {
        this.administratorType = administratorType;
    }

    /**
     * The field behind this getter is bound to the JSON key designeeCoinUser, not to a key named
     * after the field.
     */
    public int getConversionCoinSeller() {
        return conversionCoinSeller;
    }

    public void setConversionCoinSeller(int conversionCoinSeller) {
        this.conversionCoinSeller = conversionCoinSeller;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object. The result is null when the key was absent.
     */
    public List<String> getBadgeList() {
        return badgeList;
    }

    /**
     * Bound to the JSON key bagdesLine, spelt as it stands. It is a separate list from userLine
     * even though both element types hold the same two fields.
     */
    public List<BagdesLineDTO> getBagdesLine() {
        return bagdesLine;
    }

    public void setBagdesLine(List<BagdesLineDTO> bagdesLine) {
        this.bagdesLine = bagdesLine;
    }

    public List<UserLineDTO> getUserLine() {
        return userLine;
    }

    public void setUserLine(List<UserLineDTO> userLine) {
        this.userLine = userLine;
    }

    public List<String> getBadgeIconList() {
        return badgeIconList;
    }

    public void setBadgeIconList(List<String> badgeIconList) {
        this.badgeIconList = badgeIconList;
    }

    public void setBadgeList(List<String> badgeList) {
        this.badgeList = badgeList;
    }

    /**
     * Returns a boxed Boolean that is null when hideInfo was never sent or set. Using it directly
     * in a condition would then throw NullPointerException.
     */
    public Boolean isHideInfo() {
        return hideInfo;
    }

    public void setHideInfo(Boolean hideInfo) {
        this.hideInfo = hideInfo;
    }

    public String getJoinedRoomUrl() {
        return joinedRoomUrl;
    }

    public void setJoinedRoomUrl(String joinedRoomUrl) {
        this.joinedRoomUrl = joinedRoomUrl;
    }

    /**
     * The list reference is handed out as stored, and it may be null.
     */
    public List<String> getUserTitleList() {
        return userTitleList;
    }

    public void setUserTitleList(List<String> userTitleList) {
        this.userTitleList = userTitleList;
    }

    public int getJoinRoomNum() {
        return joinRoomNum;
    }

    public void setJoinRoomNum(int joinRoomNum) {
        this.joinRoomNum = joinRoomNum;
    }

    /**
     * Independent of followersNum; the two are read and written separately.
     */
    public int getAddFollowNum() {
        return addFollowNum;
    }

    public void setAddFollowNum(int addFollowNum) {
        this.addFollowNum = addFollowNum;
    }

    public int getAddFriendsNum() {
        return addFriendsNum;
    }

    public void setAddFriendsNum(int addFriendsNum) {
        this.addFriendsNum = addFriendsNum;
    }

    public int getVisitorsNum() {
        return visitorsNum;
    }

    public void setVisitorsNum(int visitorsNum) {
        this.visitorsNum = visitorsNum;
    }

    @Nullable
    public String getArea() {
        return area;
    }

    public void setArea(@Nullable String area) {
        this.area = area;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returned exactly as stored. This class does not check or transform the value.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Raw string from the userType key. The USER_TYPE_ constants name two values, but nothing here
     * validates the field against them.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getNewUserType() {
        return newUserType;
    }

    public void setNewUserType(String newUserType) {
        this.newUserType = newUserType;
    }

    public String getIdentityTagName() {
        return identityTagName;
    }

    public void setIdentityTagName(String identityTagName) {
        this.identityTagName = identityTagName;
    }

    /**
     * An int flag, not a boolean, so callers must pick the value they test for; 0 is what a
     * missing key yields.
     */
    public int getIsShowCustomerService() {
        return isShowCustomerService;
    }

    public void setIsShowCustomerService(int isShowCustomerService) {
        this.isShowCustomerService = isShowCustomerService;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public void setCustomerServiceUrl(String customerServiceUrl) {
        this.customerServiceUrl = customerServiceUrl;
    }

    public String getCustomerServicePersonalId() {
        return customerServicePersonalId;
    }

    public void setCustomerServicePersonalId(String customerServicePersonalId) {
        this.customerServicePersonalId = customerServicePersonalId;
    }

    public String getCustomerServiceGroupId() {
        return customerServiceGroupId;
    }

    public void setCustomerServiceGroupId(String customerServiceGroupId) {
        this.customerServiceGroupId = customerServiceGroupId;
    }

    /**
     * Returns false for a new object. It returns null only after an explicit null has been stored.
     */
    public Boolean getToBind() {
        return toBind;
    }

    public void setToBind(Boolean toBind) {
        this.toBind = toBind;
    }

    public int getUserAnchor() {
        return userAnchor;
    }

    public void setUserAnchor(int userAnchor) {
        this.userAnchor = userAnchor;
    }

    /**
     * Maps userAnchor 1 to "anchor" and every other value to "user". The default 0 and, for
     * example, 2 both yield "user".
     */
    public String getAnchorString() {
        return userAnchor == 1 ? "anchor" : "user";
    }

    /**
     * The userNewUrl field is declared after these accessors. Where a field sits in the class has
     * no effect on its binding or access.
     */
    public String getUserNewUrl() {
        return userNewUrl;
    }

    public void setUserNewUrl(String userNewUrl) {
        this.userNewUrl = userNewUrl;
    }

    @SerializedName(value = "userNewUrl")
    private String userNewUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadAvatar() {
        return headAvatar;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    @Nullable
    public String getHeadAvatarOriginal() {
        return headAvatarOriginal;
    }

    public void setHeadAvatarOriginal(@Nullable String headAvatarOriginal) {
        this.headAvatarOriginal = headAvatarOriginal;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns -1 when neither JSON nor setGender has supplied a value, because the field starts at
     * -1 rather than 0.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public void setCountryPhoneCode(String countryPhoneCode) {
        this.countryPhoneCode = countryPhoneCode;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getUserActionTime() {
        return userActionTime;
    }

    public void setUserActionTime(String userActionTime) {
        this.userActionTime = userActionTime;
    }

    public int getFollowersNum() {
        return followersNum;
    }

    public void setFollowersNum(int followersNum) {
        this.followersNum = followersNum;
    }

    public int getFollowingNum() {
        return followingNum;
    }

    public void setFollowingNum(int followingNum) {
        this.followingNum = followingNum;
    }

    public int getFriendsNum() {
        return friendsNum;
    }

    public void setFriendsNum(int friendsNum) {
        this.friendsNum = friendsNum;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDisplayCountry() {
        return displayCountry;
    }

    public void setDisplayCountry(String displayCountry) {
        this.displayCountry = displayCountry;
    }

    public String getCountryUrl() {
        return countryUrl;
    }

    public void setCountryUrl(String countryUrl) {
        this.countryUrl = countryUrl;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public String getEffectsUrl() {
        return effectsUrl;
    }

    public void setEffectsUrl(String effectsUrl) {
        this.effectsUrl = effectsUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public String getWealthLevelUrl() {
        return wealthLevelUrl;
    }

    public String getCharmLevelUrl() {
        return charmLevelUrl;
    }

    public void setWealthLevelUrl(String wealthLevelUrl) {
        this.wealthLevelUrl = wealthLevelUrl;
    }

    public void setCharmLevelUrl(String charmLevelUrl) {
        this.charmLevelUrl = charmLevelUrl;
    }

    public String getUserViewId() {
        return userViewId;
    }

    public void setUserViewId(String userViewId) {
        this.userViewId = userViewId;
    }

    public long getRegisterTimestamp() {
        return registerTimestamp;
    }

    public void setRegisterTimestamp(long registerTimestamp) {
        this.registerTimestamp = registerTimestamp;
    }

    public long getCoinBalance() {
        return coinBalance;
    }

    public void setCoinBalance(long coinBalance) {
        this.coinBalance = coinBalance;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getIsMater() {
        return isMater;
    }

    public void setIsMater(int isMater) {
        this.isMater = isMater;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public String getGuildId() {
        return guildId;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * 获取剩余免费通话时长
     */
    public long getFreeDuration() {
        // Multiplies the stored value by 60, so a stored 5 returns 300. setFreeDuration stores its
        // argument unscaled, which means setFreeDuration(getFreeDuration()) makes the value sixty
        // times larger.
        return freeDuration * 60;
    }

    /**
     * Stores the value as given. The scaling by 60 happens only on read.
     */
    public void setFreeDuration(long freeDuration) {
        this.freeDuration = freeDuration;
    }

    public boolean isFirstRecharge() {
        return firstRecharge;
    }

    public void setFirstRecharge(boolean firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    public String getChatBubbleUrl() {
        return chatBubbleUrl;
    }

    public int getChatBubbleType() {
        return chatBubbleType;
    }

    public void setChatBubbleUrl(String chatBubbleUrl) {
        this.chatBubbleUrl = chatBubbleUrl;
    }

    public void setChatBubbleType(int chatBubbleType) {
        this.chatBubbleType = chatBubbleType;
    }

    /**
     * Null or empty newUserType gives false, as does exactly "user". Any other string, for example
     * "paidtextchat", gives true. TextUtils.equals accepts null on either side.
     */
    public boolean isNewUser() {
        return !TextUtils.isEmpty(newUserType) && !TextUtils.equals(newUserType, "user");
    }

    /**
     * The coverUrl field is declared below these accessors. That placement does not change how it
     * binds.
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * 封面
     */
    @SerializedName(value = "coverUrl")
    private String coverUrl;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public CustomTagConfig getFamilyTag() {
        return familyTag;
    }

    public void setFamilyTag(CustomTagConfig familyTag) {
        this.familyTag = familyTag;
    }

    /**
     * The field is bound to the JSON key colorName, not to nickNameStyle.
     */
    public LightTextConfig getNickNameStyle() {
        return nickNameStyle;
    }

    public void setNickNameStyle(LightTextConfig nickNameStyle) {
        this.nickNameStyle = nickNameStyle;
    }

    public int getCharAnchorStatus() {
        return charAnchorStatus;
    }

    public void setCharAnchorStatus(int charAnchorStatus) {
        this.charAnchorStatus = charAnchorStatus;
    }

    /**
     * Only 1 counts. The default 0 and any other value return false.
     */
    public boolean isCharAnchor() {
        return charAnchorStatus == 1;
    }

    /**
    * 当前用户是否是贵族
    *
    */
    public boolean isAristocrat() {
        // Null, empty, "0" and "-1" give false. Any other text gives true, even a non-numeric one
        // such as "abc", for which getAristocratLevel would return 0.
        return !TextUtils.isEmpty(aristocratStatus)
                && !TextUtils.equals(aristocratStatus,"0")
                && !TextUtils.equals(aristocratStatus,"-1");
    }
    /**
     * Parses aristocratStatus as a decimal int. null returns 0 without parsing, and text that does
     * not parse, such as "" or "abc", is caught and also gives 0. "3" gives 3, while "-1" gives -1
     * even though isAristocrat reports false for it.
     */
    public int getAristocratLevel(){
        try {
            return aristocratStatus==null?0:Integer.parseInt(aristocratStatus);
        }catch (Exception e){
            return 0;
        }
    }

    public String getAristocratStatus() {
        return aristocratStatus;
    }

    public void setAristocratStatus(String aristocratStatus) {
        this.aristocratStatus = aristocratStatus;
    }

    public String getAristocratUrl() {
        return aristocratUrl;
    }

    public void setAristocratUrl(String aristocratUrl) {
        this.aristocratUrl = aristocratUrl;
    }

    public String getProfileEffectUrl() {
        return profileEffectUrl;
    }

    public void setProfileEffectUrl(String profileEffectUrl) {
        this.profileEffectUrl = profileEffectUrl;
    }

    public String getProfilePageSkinUrl() {
        return profilePageSkinUrl;
    }

    public void setProfilePageSkinUrl(String profilePageSkinUrl) {
        this.profilePageSkinUrl = profilePageSkinUrl;
    }

    /**
     * Any positive vipLevel counts. The default 0 and any negative value return false.
     */
    public boolean isVip() {
        return this.vipLevel > 0;
    }

    public String getCoinUserUrl() {
        return coinUserUrl;
    }

    public void setCoinUserUrl(String coinUserUrl) {
        this.coinUserUrl = coinUserUrl;
    }

    /**
     * True if any one of four tests holds: administratorType is 0, userAnchor is 1,
     * guildManagerType is 1, or coinUserUrl is non-empty. With all defaults (administratorType -1,
     * the others 0 or null) it returns false. guildManagerType 2 alone also gives false.
     */
    public boolean isShowDeepLink() {
        return getAdministratorType() == 0 || getUserAnchor() == 1 || guildManagerType == 1 || !TextUtils.isEmpty(coinUserUrl);
    }

    /**
     * Only administratorType 0 qualifies. The default -1 and the value 1 both return false.
     */
    public boolean isShowRole() {
        return administratorType == 0;
    }

    public long getProfileTaskRemainCoins() {
        return profileTaskRemainCoins;
    }

    public void setProfileTaskRemainCoins(long profileTaskRemainCoins) {
        this.profileTaskRemainCoins = profileTaskRemainCoins;
    }

    /**
     * @deprecated 个人页面皮肤
     */
    @Deprecated
    public String getSkinUrl() {
        // The skinUrl field is bound to the JSON key pageSkinUrl.
        return skinUrl;
    }

    /**
     * @deprecated 个人页面皮肤
     */
    @Deprecated
    public void setSkinUrl(String skinUrl) {
        this.skinUrl = skinUrl;
    }

    /**
     * Boxed Boolean from the key isSpecialId; it is null when the key was absent.
     */
    public Boolean getSpecialId() {
        return isSpecialId;
    }

    public void setSpecialId(Boolean specialId) {
        isSpecialId = specialId;
    }

    /**
     * Returned as a raw int. Per the field note, 1 means editable; nothing here converts it to a
     * boolean.
     */
    public int getEditCountry() {
        return editCountry;
    }

    public void setEditCountry(int editCountry) {
        this.editCountry = editCountry;
    }

    public int getCorpusUser() {
        return corpusUser;
    }

    public void setCorpusUser(int corpusUser) {
        this.corpusUser = corpusUser;
    }

    public int getIsShowAgency() {
        return isShowAgency;
    }

    public void setIsShowAgency(int isShowAgency) {
        this.isShowAgency = isShowAgency;
    }

    /**
     * Raw int flag; the field note gives 1 as enabled and 0 as disabled.
     */
    public int getGameCenter() {
        return gameCenter;
    }

    public void setGameCenter(int gameCenter) {
        this.gameCenter = gameCenter;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public HeaderEffectsTextStyle getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(HeaderEffectsTextStyle contentStyle) {
        this.contentStyle = contentStyle;
    }

    /**
     * Implements Serializable, as UserInfo does, so a UserInfo holding userLine entries can go
     * through Java serialization. An element type that was not Serializable would make that fail.
     */
    public static class UserLineDTO implements Serializable {
        /**
         * 勋章地址
         */
        @SerializedName(value ="iconUrl")
        @Nullable
        private String iconUrl;
        /**
         * 跳转地址
         */
        @SerializedName(value ="jumpAction")
        @Nullable
        private String jumpAction;

        @Nullable
        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(@Nullable String iconUrl) {
            this.iconUrl = iconUrl;
        }

        @Nullable
        public String getJumpAction() {
            return jumpAction;
        }

        public void setJumpAction(@Nullable String jumpAction) {
            this.jumpAction = jumpAction;
        }
    }

    public static class BagdesLineDTO implements Serializable {
        /**
         * 勋章地址
         */
        @SerializedName(value ="iconUrl")
        @Nullable
        private String iconUrl;
        /**
         * 跳转地址
         */
        @SerializedName(value ="jumpAction")
        @Nullable
        private String jumpAction;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getJumpAction() {
            return jumpAction;
        }

        public void setJumpAction(String jumpAction) {
            this.jumpAction = jumpAction;
        }
    }

}
