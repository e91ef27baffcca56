/*
 * Holds one room's server data, read from JSON through Gson (annotated properties use the given
 * key, the rest their own names), and carries it between Android components through a hand-written
 * Parcelable layout. Helper methods turn numeric codes such as mic permission, room type, show
 * style and entry permission into display strings or flags, and combine the room's owner id and
 * admin flag with the signed-in user from UserInfoService to work out the viewer's role.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep: every property is written and
 * read in the same order, and nullable values carry a leading 0/1 presence int. equals, hashCode
 * and toString are written out by hand over the constructor properties, while the two properties
 * declared in the class body are left out of them and out of the parcel.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.annotations.SerializedName
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.GameInfo
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.enumerate.RoomTypeEnum

/**
 * Every constructor property has a default, so Gson and the parcel reader can build an instance
 * from any subset of values. Only constructor properties take part in copy(), equals, hashCode,
 * toString and the parcel, so anything added to the class body is lost on a parcel round trip or a
 * copy.
 */
data class RoomInfo(
    var roomLogo: String? = null,
    @JvmField var roomSystemId: Long? = null,
    var roomId: String? = null,
    var roomName: String? = null, //房间名称
    var roomCover: String? = null, //房间封面
    var roomIcon: String? = null, //房间横图标
    var typeImage: String? = null, //房间图标
    var homeownerId: String? = null,
    var income: Long = 0L,//房间收益
    var level: Int? = null, //房间等级
    var memberNum: Int = 0, //房间观众数量
    var language: List<String>? = null, //语言
    var country: String? = null,//国家
    var displayCountry: String? = null, //国家
    var languageName: List<String>? = null, //语言
    var tag: List<RoomTag>? = null, //标签
    var announcement: String? = null, //房间公告
    var homeownerName: String? = null, //房主名称
    var homeownerAvatar: String? = null, //房主头像
    var welcomeLanguage: String? = null,
    var autoOnMicInvite: Int? = 0, //1:开 2:关
    var memberFee: Int? = null, //1固定金币 2不限
    var takeMicPermission: Int? = null,// 1:所有人 2: 会员 3:邀请模式
    var enterRoomPermission: Int? = null, // 进入房间权限 1 所有人 2会员
    var onlinePeopleNum: Int? = null,//房间在线人数
    var type: Int? = null,//房间类型
    var gameInfo: GameInfo? = null,
    var theme: RoomTheme? = null,
    var time: Long? = null,//已开播时间
    var enterPassword: String? = null, //房间密码
    private var isAdministrator: Boolean = false,//是否是管理员
    var isJoin: Boolean = false,//是否加入
    var isFollow: Boolean = false,//是否关注
    var sortId: String? = null,
    var memberNumMax: Int? = 0,
    var configLogoUrls: List<String>? = null,
    var topic: String? = null,
    var showStyle: Int? = 0,
    var gameAndLive: List<GameAndLive> = emptyList(),
    @SerializedName("followingUsersInfo")
    val followingUsersInfo: List<FollowingUsersInfo>? = null,
    @SerializedName("topActivityEvents")
    var eventList: List<UserEventData>? = null,
    @SerializedName("livesInfo")
    val livesInfo: List<RoomInfo>? = null,
    @SerializedName("pkInfo")
    val pkInfo: PkInfo? = null,
    @SerializedName("recommendInfo")
    val recommendInfo: List<RecommendInfo>? = null,
    @SerializedName("imageLink")
    val imageLink: ImageLink? = null,
    @SerializedName("imageLinkList")
    val imageLinkList: List<ImageLink>? = null,
    @SerializedName("changeRocketIcon")
    var changeRocketIcon: Boolean = false, //是否显示火箭和特效
    @SerializedName("roomPanel")
    var roomPanel: String? = null,
    @SerializedName("roomFrame")
    var roomFrame: String? = null,//皮肤url
    @SerializedName("roomEffect")
    var roomEffect: String? = null, //特效url
    @SerializedName("roomReception")
    var roomReception: String? = null, //接待u位
    @SerializedName("scoreBoardOpen")
    var scoreBoardOpen :Int?=null, //0 absence 1 not open 2 open
    @SerializedName("hasJoinFamily")
    var hasJoinFamily :Boolean?= null,
    @SerializedName("ownerFamilyId")
    var ownerFamilyId :Long?= null,
    @SerializedName("familyTag")
    var familyTag :FamilyTag?=null,

    /**
     * 房间pk信息
     */
    @SerializedName("roomBattle")
    var battleInfo: BattleInfoModel? = null,

    /**
     * 欢迎语信息
     */
    @SerializedName("welcomeMessage")
    var welcomeMessage: String? = null,
    /**
     * 是否有贵族通进入权限
     */
    @SerializedName("aristocratPermission")
    var aristocratPermission: Boolean = false,
    /**
     * 房主徽章
     */
    @SerializedName("badgeList")
    var badgeList: List<BadgeSimpleData>? = null,

    /**
     * 火箭按钮url
     */
    @SerializedName("rocketIconUrl")
    var rocketIconUrl: String? = null,
    /**
     * 火箭特效url
     */
    @SerializedName("rocketEffectUrl")
    var rocketEffectUrl: String? = null,

    @SerializedName("avatarsOnMic")
    var avatarsOnMic: List<String>?= null,

    var totalOnMic: Int = -1,
    /**
     * 房间权限锁
     */
    @SerializedName("permissionLockRoom")
    var isPermissionLockRoom: Boolean =false,
    /**
     * 打开选择锁房权限操作
     */
    @SerializedName("allowLockRoom")
    var isAllowLockRoom: Boolean =false,

    /**
    * 0 未参加超级赢了活动，展示默认样式
    * 1 参加超级赢了活动(房主)
    * 3 不是房主成员（参加超级赢了活动）
    * */
    @SerializedName("superWinnerStatus")
    var superWinnerStatus: Int = 0,

    /**
     * superwinner 活动当前游戏
     */
    @SerializedName("isSuperBig")
    var isSuperBig: Boolean = false
) : Parcelable,
    IKeep {

    /** roomSystemId is a @JvmField for Java readers of the field; Java callers of the getter use this. */
    fun getRoomSystemId(): Long? = roomSystemId

    private fun isSensitiveRoom(): Boolean {
        var countryStr = CountryUtils.countryCode
        return CountryUtils.isSanctionedCountry(displayCountry)
                || CountryUtils.isRestrictedCountry(roomName)
                || CountryUtils.isRestrictedCountry(topic)
                || CountryUtils.isRestrictedCountry(announcement)
    }
    // True only for the LUDO, GAME and GAMEURL type indexes; a null type matches none of them and
    // gives false.
    fun isGameRoom(): Boolean {
        return type == RoomTypeEnum.LUDO.index
                || type== RoomTypeEnum.GAME.index
                || type== RoomTypeEnum.GAMEURL.index
    }
    //格式化房间收益
    fun formatIncome(): String {
        // The raw Long income is handed unchanged to ViewUtils2.formatCount, which decides the
        // text shown.
        return ViewUtils2.formatCount(income)
    }

    //获取上麦权限format
    fun formatMicPermission(): String {
        // Codes 1, 2 and 3 map to the everyone, member and only_invitation string resources, read
        // from the application context FwApp.app. A null permission or any other code gives an
        // empty string rather than a placeholder.
        return when (takeMicPermission) {
            1 -> {
                FwApp.app.getString(R.string.everyone)
            }

            2 -> {
                FwApp.app.getString(R.string.member)
            }

            3 -> {
                FwApp.app.getString(R.string.only_invitation)
            }

            else -> ""
        }
    }

    //获取在线人数 format
    fun formatOnlineNum(): String {
        // A null count becomes an empty string, so the UI shows nothing instead of "null";
        // otherwise the plain decimal number is returned, for example 12 becomes "12".
        return if (onlinePeopleNum == null) {
            ""
        } else {
            "$onlinePeopleNum"
        }
    }

    //获取房间密码 format
    fun formatPassword(): String {
        // The stored password is returned as it stands, with null turned into an empty string; no
        // masking is applied here.
        return if (enterPassword != null) {
            "$enterPassword"
        } else {
            ""
        }
    }

    //房间类型format
    fun formatType(): String {
        // Room types that have a fixed label resolve to a string resource. GAME and GAMEURL rooms
        // show the game's own name instead, and an unknown or null type gives an empty string.
        return when (type) {
            RoomTypeEnum.ZERO_TO_TEN.index -> {
                FwApp.app.getString(R.string.room_type1)
            }

            RoomTypeEnum.ONE_TO_EIGHT.index -> {
                FwApp.app.getString(R.string.room_type2)
            }

            RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index -> {
                FwApp.app.getString(R.string.room_type3)
            }

            RoomTypeEnum.LIVE.index -> {
                FwApp.app.getString(R.string.room_type_live)
            }

            RoomTypeEnum.LUDO.index -> {
                FwApp.app.getString(R.string.room_type_ludo)
            }

            RoomTypeEnum.GAME.index -> {
                // When gameInfo or its name is missing, a game room gets an empty label rather
                // than a generic type name.
                gameInfo?.gameName ?: ""
            }
            RoomTypeEnum.GAMEURL.index -> {
                gameInfo?.gameName ?: ""
            }

            RoomTypeEnum.ZERO_TO_FIFTEEN.index -> {
                FwApp.app.getString(R.string.room_type8)
            }

            RoomTypeEnum.ONE_TO_FIFTEEN.index -> {
                FwApp.app.getString(R.string.room_type9)
            }


            else -> ""
        }
    }

    // Maps the server's showStyle to a separate internal numbering. Values 0 to 5 map to
    // themselves, -1 maps to 6, and 6 to 9 are each shifted up by one, so 6 becomes 7 and 9
    // becomes 10. Any other value, including null, gives -1. Note that the inputs -1 and 6 give
    // different results, 6 and 7.
    fun getInnerShowStyle():Int{
        return when (showStyle) {
            -1 -> {
                // Input -1 takes the output slot 6, which is why inputs from 6 onward are moved up
                // by one.
                6
            }
            0 -> {
                0
            }
            1 -> {
                1
            }
            2 -> {
                2
            }
            3 -> {
                3
            }
            4 -> {
                4
            }
            5 -> {
                5
            }
            6 -> {
                // Shifted by one because output 6 is already taken by input -1.
                7
            }
            7 -> {
                8
            }
            8 -> {
                9
            }
            9 -> {
                10
            }
            else -> {
                -1
            }
        }
    }

    /**
     * 厅主或管理员或普通成员的角色
     */
    fun getRole(): String {
        // Ownership is checked first, so an owner who is also flagged as admin is reported as
        // "host".
        return when {
            isOwner() -> "host"
            // Reads only the private stored flag, not isAdministrator(), so the UserInfoService
            // check is not applied here; getRoleReal below does apply it.
            isAdministrator -> "admin"
            else -> "user"
        }
    }

    // Same order as getRole, host then admin then a fallback, but admin status comes from
    // isAdministrator(), which also consults UserInfoService. A further "member" level is added
    // for users who have joined.
    fun getRoleReal(): String {
        return when {
            isOwner() -> "host"
            // Unlike getRole, this also returns "admin" when UserInfoService.userIdList contains
            // 4, even if the stored flag is false.
            isAdministrator() -> "admin"
            // Reached only by users who are neither owner nor admin; a user who has not joined
            // falls through to "user".
            isJoin -> "member"
            else -> "user"
        }
    }

    /**
     * 是否是管理员
     */
    fun isAdministrator(): Boolean {
        // The flag stored on this room wins at once; the service-wide list is checked only when
        // the flag is false.
        if (isAdministrator) return true

        // When userIdList is null the run block is skipped and the method returns false.
        UserInfoService.userIdList?.run {
            if (contains(4)) {
                return true
            }
        }

        return false
    }

    // Setter overload sharing its name with the query above, told apart by its Boolean parameter.
    // It writes only the private flag, so isAdministrator() can still return true afterwards
    // through the UserInfoService list.
    fun isAdministrator(isAdministrator: Boolean) {
        this.isAdministrator = isAdministrator
    }

    // Prefers a non-empty gameInfo.id. Failing that, a LUDO room falls back to the "ludo_game_id"
    // Firebase Remote Config value, and every other room gets null.
    fun getGameId(): String? {
        // TextUtils.isEmpty treats both a missing gameInfo and a null or empty id as empty, so all
        // three go to the fallback branch.
        return if (!TextUtils.isEmpty(this.gameInfo?.id)) {
            gameInfo?.id
        } else {
            if (type == RoomTypeEnum.LUDO.index) {
                // Reads the value from the FirebaseRemoteConfig singleton each time it is called;
                // no result is cached on this object.
                FirebaseRemoteConfig.getInstance().getString("ludo_game_id")
            } else {
                // Non-LUDO rooms without a game id have no fallback source.
                null
            }
        }
    }

    // Lists every constructor property in declaration order, including the private isAdministrator
    // flag. The body properties needLogResourceTime and reportTime are not listed.
    override fun toString(): String {
        return "RoomInfo(roomLogo=$roomLogo, roomSystemId=$roomSystemId, roomId=$roomId, roomName=$roomName, roomCover=$roomCover, roomIcon=$roomIcon, typeImage=$typeImage, homeownerId=$homeownerId, income=$income, level=$level, memberNum=$memberNum, language=$language, country=$country, displayCountry=$displayCountry, languageName=$languageName, tag=$tag, announcement=$announcement, homeownerName=$homeownerName, homeownerAvatar=$homeownerAvatar, welcomeLanguage=$welcomeLanguage, autoOnMicInvite=$autoOnMicInvite, memberFee=$memberFee, takeMicPermission=$takeMicPermission, enterRoomPermission=$enterRoomPermission, onlinePeopleNum=$onlinePeopleNum, type=$type, gameInfo=$gameInfo, theme=$theme, time=$time, enterPassword=$enterPassword, isAdministrator=$isAdministrator, isJoin=$isJoin, isFollow=$isFollow, sortId=$sortId, memberNumMax=$memberNumMax, configLogoUrls=$configLogoUrls, topic=$topic, showStyle=$showStyle, gameAndLive=$gameAndLive, followingUsersInfo=$followingUsersInfo, eventList=$eventList, livesInfo=$livesInfo, pkInfo=$pkInfo, recommendInfo=$recommendInfo, imageLink=$imageLink, imageLinkList=$imageLinkList, changeRocketIcon=$changeRocketIcon, roomPanel=$roomPanel, roomFrame=$roomFrame, roomEffect=$roomEffect, roomReception=$roomReception, scoreBoardOpen=$scoreBoardOpen, hasJoinFamily=$hasJoinFamily, ownerFamilyId=$ownerFamilyId, familyTag=$familyTag, battleInfo=$battleInfo, welcomeMessage=$welcomeMessage, aristocratPermission=$aristocratPermission, badgeList=$badgeList, rocketIconUrl=$rocketIconUrl, rocketEffectUrl=$rocketEffectUrl, avatarsOnMic=$avatarsOnMic, totalOnMic=$totalOnMic, isPermissionLockRoom=$isPermissionLockRoom, isAllowLockRoom=$isAllowLockRoom, superWinnerStatus=$superWinnerStatus, isSuperBig=$isSuperBig)"
    }

    // Nullable values and lists are written with a leading 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the wire format. Each step must match, position for position,
        // the argument order of the RoomInfo(...) call in createFromParcel, or every later field
        // is read from the wrong bytes.
        parcel.writeString(roomLogo)
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null Long
        // inside the else branch, which it cannot do on a var property.
        val roomSystemId = this.roomSystemId
        if (roomSystemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(roomSystemId)
        }
        parcel.writeString(roomId)
        parcel.writeString(roomName)
        parcel.writeString(roomCover)
        parcel.writeString(roomIcon)
        parcel.writeString(typeImage)
        parcel.writeString(homeownerId)
        parcel.writeLong(income)
        val level = this.level
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeInt(memberNum)
        // writeStringList records its own length, -1 for null, so string lists need no separate
        // presence flag; createStringArrayList on the read side turns -1 back into null.
        parcel.writeStringList(language)
        parcel.writeString(country)
        parcel.writeString(displayCountry)
        parcel.writeStringList(languageName)
        // Nullable object lists are written as a presence flag, then a count, then each item's own
        // writeToParcel output, with no per-item class name. An empty list therefore writes 1, 0
        // and reads back as an empty list, not null.
        val tag = this.tag
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is needed because the reader preallocates and loops exactly this many
            // times; each item's bytes follow one after another.
            parcel.writeInt(tag.size)
            for (item in tag) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(announcement)
        parcel.writeString(homeownerName)
        parcel.writeString(homeownerAvatar)
        parcel.writeString(welcomeLanguage)
        val autoOnMicInvite = this.autoOnMicInvite
        if (autoOnMicInvite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoOnMicInvite)
        }
        val memberFee = this.memberFee
        if (memberFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberFee)
        }
        val takeMicPermission = this.takeMicPermission
        if (takeMicPermission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(takeMicPermission)
        }
        val enterRoomPermission = this.enterRoomPermission
        if (enterRoomPermission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(enterRoomPermission)
        }
        val onlinePeopleNum = this.onlinePeopleNum
        if (onlinePeopleNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onlinePeopleNum)
        }
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        // writeParcelable records the class name before the contents, or a null marker, so
        // gameInfo needs no explicit flag. It is read back with readParcelable using RoomInfo's
        // class loader.
        parcel.writeParcelable(gameInfo, flags)
        val theme = this.theme
        if (theme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            theme.writeToParcel(parcel, flags)
        }
        val time = this.time
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(time)
        }
        parcel.writeString(enterPassword)
        // Booleans are written as ints, 1 or 0. The reader tests != 0, so any non-zero value would
        // read as true.
        parcel.writeInt(if (isAdministrator) 1 else 0)
        parcel.writeInt(if (isJoin) 1 else 0)
        parcel.writeInt(if (isFollow) 1 else 0)
        parcel.writeString(sortId)
        val memberNumMax = this.memberNumMax
        if (memberNumMax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberNumMax)
        }
        parcel.writeStringList(configLogoUrls)
        parcel.writeString(topic)
        val showStyle = this.showStyle
        if (showStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showStyle)
        }
        // gameAndLive is non-nullable, so it is written as a bare count and items with no presence
        // flag, and the reader at the matching position reads the count directly. Adding a flag on
        // only one side would shift every later field.
        parcel.writeInt(gameAndLive.size)
        for (live in gameAndLive) {
            live.writeToParcel(parcel, flags)
        }
        val followingUsersInfo = this.followingUsersInfo
        if (followingUsersInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(followingUsersInfo.size)
            for (item in followingUsersInfo) {
                item.writeToParcel(parcel, flags)
            }
        }
        val eventList = this.eventList
        if (eventList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eventList.size)
            for (item in eventList) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Nested rooms are written with this same method, so each nested RoomInfo carries its full
        // layout, including its own livesInfo list.
        val livesInfo = this.livesInfo
        if (livesInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(livesInfo.size)
            for (item in livesInfo) {
                item.writeToParcel(parcel, flags)
            }
        }
        val pkInfo = this.pkInfo
        if (pkInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pkInfo.writeToParcel(parcel, flags)
        }
        val recommendInfo = this.recommendInfo
        if (recommendInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommendInfo.size)
            for (item in recommendInfo) {
                item.writeToParcel(parcel, flags)
            }
        }
        val imageLink = this.imageLink
        if (imageLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageLink.writeToParcel(parcel, flags)
        }
        // The local is typed with nullable elements so each link can be given its own presence
        // flag below, unlike the other object lists, whose items are written without one.
        val imageLinkList: List<ImageLink?>? = this.imageLinkList
        if (imageLinkList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageLinkList.size)
            for (link in imageLinkList) {
                // Per-element flag: a list of two links where the second is null is written as 1,
                // 2, 1, <link>, 0.
                if (link == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    link.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(if (changeRocketIcon) 1 else 0)
        parcel.writeString(roomPanel)
        parcel.writeString(roomFrame)
        parcel.writeString(roomEffect)
        parcel.writeString(roomReception)
        val scoreBoardOpen = this.scoreBoardOpen
        if (scoreBoardOpen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreBoardOpen)
        }
        val hasJoinFamily = this.hasJoinFamily
        if (hasJoinFamily == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints, the presence flag then 1 or 0. For example false
            // is written as 1, 0 and null as a single 0.
            parcel.writeInt(if (hasJoinFamily) 1 else 0)
        }
        val ownerFamilyId = this.ownerFamilyId
        if (ownerFamilyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ownerFamilyId)
        }
        // familyTag and battleInfo go through writeParcelable like gameInfo, so their null case is
        // handled by Parcel itself.
        parcel.writeParcelable(familyTag, flags)
        parcel.writeParcelable(battleInfo, flags)
        parcel.writeString(welcomeMessage)
        parcel.writeInt(if (aristocratPermission) 1 else 0)
        val badgeList = this.badgeList
        if (badgeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(badgeList.size)
            // Badges are written through writeParcelable, so each element carries its own class
            // name and null marker, unlike tag items, which are written with writeToParcel
            // directly.
            for (badge in badgeList) {
                parcel.writeParcelable(badge, flags)
            }
        }
        parcel.writeString(rocketIconUrl)
        parcel.writeString(rocketEffectUrl)
        parcel.writeStringList(avatarsOnMic)
        // totalOnMic is a plain int, so its default of -1 survives the round trip unchanged.
        parcel.writeInt(totalOnMic)
        parcel.writeInt(if (isPermissionLockRoom) 1 else 0)
        parcel.writeInt(if (isAllowLockRoom) 1 else 0)
        // superWinnerStatus is non-nullable and written without a flag; the reader takes the int
        // as it stands.
        parcel.writeInt(superWinnerStatus)
        parcel.writeInt(if (isSuperBig) 1 else 0)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }


    // Folds each constructor property into the result with the usual multiply-by-31 step, using 0
    // for null. For example, with roomLogo null the result starts at 0; a roomSystemId of 5 gives
    // 0*31+5 = 5; a null roomId then gives 5*31+0 = 155. It covers the same properties that equals
    // compares, so equal rooms hash alike.
    override fun hashCode(): Int {
        var result = roomLogo?.hashCode() ?: 0
        result = 31 * result + (roomSystemId?.hashCode() ?: 0)
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (roomName?.hashCode() ?: 0)
        result = 31 * result + (roomCover?.hashCode() ?: 0)
        result = 31 * result + (roomIcon?.hashCode() ?: 0)
        result = 31 * result + (typeImage?.hashCode() ?: 0)
        result = 31 * result + (homeownerId?.hashCode() ?: 0)
        result = 31 * result + income.hashCode()
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + memberNum
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (displayCountry?.hashCode() ?: 0)
        result = 31 * result + (languageName?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (announcement?.hashCode() ?: 0)
        result = 31 * result + (homeownerName?.hashCode() ?: 0)
        result = 31 * result + (homeownerAvatar?.hashCode() ?: 0)
        result = 31 * result + (welcomeLanguage?.hashCode() ?: 0)
        result = 31 * result + (autoOnMicInvite?.hashCode() ?: 0)
        result = 31 * result + (memberFee?.hashCode() ?: 0)
        result = 31 * result + (takeMicPermission?.hashCode() ?: 0)
        result = 31 * result + (enterRoomPermission?.hashCode() ?: 0)
        result = 31 * result + (onlinePeopleNum?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (gameInfo?.hashCode() ?: 0)
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (enterPassword?.hashCode() ?: 0)
        result = 31 * result + isAdministrator.hashCode()
        result = 31 * result + isJoin.hashCode()
        result = 31 * result + isFollow.hashCode()
        result = 31 * result + (sortId?.hashCode() ?: 0)
        result = 31 * result + (memberNumMax?.hashCode() ?: 0)
        result = 31 * result + (configLogoUrls?.hashCode() ?: 0)
        result = 31 * result + (topic?.hashCode() ?: 0)
        result = 31 * result + (showStyle?.hashCode() ?: 0)
        result = 31 * result + gameAndLive.hashCode()
        result = 31 * result + (followingUsersInfo?.hashCode() ?: 0)
        result = 31 * result + (eventList?.hashCode() ?: 0)
        result = 31 * result + (livesInfo?.hashCode() ?: 0)
        result = 31 * result + (pkInfo?.hashCode() ?: 0)
        result = 31 * result + (recommendInfo?.hashCode() ?: 0)
        result = 31 * result + (imageLink?.hashCode() ?: 0)
        result = 31 * result + (imageLinkList?.hashCode() ?: 0)
        result = 31 * result + changeRocketIcon.hashCode()
        result = 31 * result + (roomPanel?.hashCode() ?: 0)
        result = 31 * result + (roomFrame?.hashCode() ?: 0)
        result = 31 * result + (roomEffect?.hashCode() ?: 0)
        result = 31 * result + (roomReception?.hashCode() ?: 0)
        result = 31 * result + (scoreBoardOpen?.hashCode() ?: 0)
        result = 31 * result + (hasJoinFamily?.hashCode() ?: 0)
        result = 31 * result + (ownerFamilyId?.hashCode() ?: 0)
        result = 31 * result + (familyTag?.hashCode() ?: 0)
        result = 31 * result + (battleInfo?.hashCode() ?: 0)
        result = 31 * result + (welcomeMessage?.hashCode() ?: 0)
        result = 31 * result + aristocratPermission.hashCode()
        result = 31 * result + (badgeList?.hashCode() ?: 0)
        result = 31 * result + (rocketIconUrl?.hashCode() ?: 0)
        result = 31 * result + (rocketEffectUrl?.hashCode() ?: 0)
        result = 31 * result + (avatarsOnMic?.hashCode() ?: 0)
        result = 31 * result + totalOnMic
        result = 31 * result + isPermissionLockRoom.hashCode()
        result = 31 * result + isAllowLockRoom.hashCode()
        result = 31 * result + superWinnerStatus
        result = 31 * result + isSuperBig.hashCode()
        return result
    }

    // After the identity and type checks, each constructor property is compared with ==, which is
    // null-safe and compares lists by content, so two rooms with equal lists are equal even when
    // the list instances differ. needLogResourceTime and reportTime are not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomInfo) return false
        if (roomLogo != other.roomLogo) return false
        if (roomSystemId != other.roomSystemId) return false
        if (roomId != other.roomId) return false
        if (roomName != other.roomName) return false
        if (roomCover != other.roomCover) return false
        if (roomIcon != other.roomIcon) return false
        if (typeImage != other.typeImage) return false
        if (homeownerId != other.homeownerId) return false
        if (income != other.income) return false
        if (level != other.level) return false
        if (memberNum != other.memberNum) return false
        if (language != other.language) return false
        if (country != other.country) return false
        if (displayCountry != other.displayCountry) return false
        if (languageName != other.languageName) return false
        if (tag != other.tag) return false
        if (announcement != other.announcement) return false
        if (homeownerName != other.homeownerName) return false
        if (homeownerAvatar != other.homeownerAvatar) return false
        if (welcomeLanguage != other.welcomeLanguage) return false
        if (autoOnMicInvite != other.autoOnMicInvite) return false
        if (memberFee != other.memberFee) return false
        if (takeMicPermission != other.takeMicPermission) return false
        if (enterRoomPermission != other.enterRoomPermission) return false
        if (onlinePeopleNum != other.onlinePeopleNum) return false
        if (type != other.type) return false
        if (gameInfo != other.gameInfo) return false
        if (theme != other.theme) return false
        if (time != other.time) return false
        if (enterPassword != other.enterPassword) return false
        if (isAdministrator != other.isAdministrator) return false
        if (isJoin != other.isJoin) return false
        if (isFollow != other.isFollow) return false
        if (sortId != other.sortId) return false
        if (memberNumMax != other.memberNumMax) return false
        if (configLogoUrls != other.configLogoUrls) return false
        if (topic != other.topic) return false
        if (showStyle != other.showStyle) return false
        if (gameAndLive != other.gameAndLive) return false
        if (followingUsersInfo != other.followingUsersInfo) return false
        if (eventList != other.eventList) return false
        if (livesInfo != other.livesInfo) return false
        if (pkInfo != other.pkInfo) return false
        if (recommendInfo != other.recommendInfo) return false
        if (imageLink != other.imageLink) return false
        if (imageLinkList != other.imageLinkList) return false
        if (changeRocketIcon != other.changeRocketIcon) return false
        if (roomPanel != other.roomPanel) return false
        if (roomFrame != other.roomFrame) return false
        if (roomEffect != other.roomEffect) return false
        if (roomReception != other.roomReception) return false
        if (scoreBoardOpen != other.scoreBoardOpen) return false
        if (hasJoinFamily != other.hasJoinFamily) return false
        if (ownerFamilyId != other.ownerFamilyId) return false
        if (familyTag != other.familyTag) return false
        if (battleInfo != other.battleInfo) return false
        if (welcomeMessage != other.welcomeMessage) return false
        if (aristocratPermission != other.aristocratPermission) return false
        if (badgeList != other.badgeList) return false
        if (rocketIconUrl != other.rocketIconUrl) return false
        if (rocketEffectUrl != other.rocketEffectUrl) return false
        if (avatarsOnMic != other.avatarsOnMic) return false
        if (totalOnMic != other.totalOnMic) return false
        if (isPermissionLockRoom != other.isPermissionLockRoom) return false
        if (isAllowLockRoom != other.isAllowLockRoom) return false
        if (superWinnerStatus != other.superWinnerStatus) return false
        if (isSuperBig != other.isSuperBig) return false

        return true
    }

    // When there is no signed-in user, the compared value is null; the extra homeownerId != null
    // check stops that null from matching a room whose owner id is also null, so the result is
    // false in that case.
    fun isOwner(): Boolean {
        return UserInfoService.getUserInfo()?.userId.let {
            it == homeownerId && homeownerId != null
        }
    }

    // Uses isAdministrator(), so admin status from UserInfoService also counts here.
    fun isOwnerOrAdmin(): Boolean {
        return isOwner() || isAdministrator()
    }

    /**
     * 是否是普通房间（主房间）邀请上麦模式
     */
    fun isMicInvitationPattern(): Boolean {
        // True when mic permission code 3 is set and the room is neither ONE_TO_FOUR_TO_FOUR nor
        // LIVE. A null type does not equal either index, so it passes the type checks.
        return takeMicPermission == 3
                && type != RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index
                && type != RoomTypeEnum.LIVE.index
    }

    fun isLock(): Boolean {
        // Only entry permission code 2 counts as locked; null, 1 or any other value gives false.
        return enterRoomPermission == 2
    }
    fun isInSuperWinnerGame(): Boolean {
        // All four conditions must hold: not a game room, superWinnerStatus exactly 1, a non-null
        // gameInfo, and isSuperBig set. For example, status 3 gives false even when the other
        // three hold.
        return !isGameRoom() && superWinnerStatus == 1 && gameInfo != null && isSuperBig
    }

    // Declared in the class body, so it is not part of the parcel, equals, hashCode, toString or
    // copy(); a room rebuilt from a parcel always starts with false.
    var needLogResourceTime = false
    companion object CREATOR : Parcelable.Creator<RoomInfo> {
        /**
         * Arguments are named but evaluated in the order they appear here, so this order is the
         * read order and must mirror writeToParcel exactly. Kotlin evaluates call arguments in
         * source order, not parameter order.
         */
        override fun createFromParcel(parcel: Parcel): RoomInfo {
            // Each nullable field reads its presence int first; 0 means null and nothing more is
            // read for that field.
            return RoomInfo(
                roomLogo = parcel.readString(),
                roomSystemId = if (parcel.readInt() == 0) null else parcel.readLong(),
                roomId = parcel.readString(),
                roomName = parcel.readString(),
                roomCover = parcel.readString(),
                roomIcon = parcel.readString(),
                typeImage = parcel.readString(),
                homeownerId = parcel.readString(),
                income = parcel.readLong(),
                level = if (parcel.readInt() == 0) null else parcel.readInt(),
                memberNum = parcel.readInt(),
                language = parcel.createStringArrayList(),
                country = parcel.readString(),
                displayCountry = parcel.readString(),
                languageName = parcel.createStringArrayList(),
                tag = if (parcel.readInt() == 0) null else {
                    // The count written before the items sizes the list and bounds the loop; each
                    // RoomTag reads its own bytes through its CREATOR.
                    val size = parcel.readInt()
                    val list = ArrayList<RoomTag>(size)
                    for (i in 0 until size) {
                        list.add(RoomTag.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                announcement = parcel.readString(),
                homeownerName = parcel.readString(),
                homeownerAvatar = parcel.readString(),
                welcomeLanguage = parcel.readString(),
                autoOnMicInvite = if (parcel.readInt() == 0) null else parcel.readInt(),
                memberFee = if (parcel.readInt() == 0) null else parcel.readInt(),
                takeMicPermission = if (parcel.readInt() == 0) null else parcel.readInt(),
                enterRoomPermission = if (parcel.readInt() == 0) null else parcel.readInt(),
                onlinePeopleNum = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                gameInfo = parcel.readParcelable(RoomInfo::class.java.classLoader),
                theme = if (parcel.readInt() == 0) null else RoomTheme.CREATOR.createFromParcel(parcel),
                time = if (parcel.readInt() == 0) null else parcel.readLong(),
                enterPassword = parcel.readString(),
                isAdministrator = parcel.readInt() != 0,
                isJoin = parcel.readInt() != 0,
                isFollow = parcel.readInt() != 0,
                sortId = parcel.readString(),
                memberNumMax = if (parcel.readInt() == 0) null else parcel.readInt(),
                configLogoUrls = parcel.createStringArrayList(),
                topic = parcel.readString(),
                showStyle = if (parcel.readInt() == 0) null else parcel.readInt(),
                gameAndLive = run {
                    // No presence flag is read here, matching the bare count that writeToParcel
                    // writes for gameAndLive.
                    val size = parcel.readInt()
                    val list = ArrayList<GameAndLive>(size)
                    for (i in 0 until size) {
                        list.add(GameAndLive.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                followingUsersInfo = if (parcel.readInt() == 0) null else {
                    // Same flag, count and items pattern as tag, with each item read through
                    // FollowingUsersInfo.CREATOR.
                    val size = parcel.readInt()
                    val list = ArrayList<FollowingUsersInfo>(size)
                    for (i in 0 until size) {
                        list.add(FollowingUsersInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                eventList = if (parcel.readInt() == 0) null else {
                    // Event items are read through UserEventData.CREATOR, in the count written by
                    // writeToParcel.
                    val size = parcel.readInt()
                    val list = ArrayList<UserEventData>(size)
                    for (i in 0 until size) {
                        list.add(UserEventData.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                livesInfo = if (parcel.readInt() == 0) null else {
                    // Nested rooms are read recursively with this same CREATOR, consuming each
                    // nested room's full layout before the next field.
                    val size = parcel.readInt()
                    val list = ArrayList<RoomInfo>(size)
                    for (i in 0 until size) {
                        // CREATOR here is this companion object, so the nested read goes through
                        // exactly the same field order.
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                pkInfo = if (parcel.readInt() == 0) null else PkInfo.CREATOR.createFromParcel(parcel),
                recommendInfo = if (parcel.readInt() == 0) null else {
                    // Recommendation items are read through RecommendInfo.CREATOR, after the flag
                    // and count.
                    val size = parcel.readInt()
                    val list = ArrayList<RecommendInfo>(size)
                    for (i in 0 until size) {
                        list.add(RecommendInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                imageLink = if (parcel.readInt() == 0) null else ImageLink.CREATOR.createFromParcel(parcel),
                imageLinkList = if (parcel.readInt() == 0) null else {
                    // The list is built with nullable elements because each entry has its own
                    // presence flag.
                    val size = parcel.readInt()
                    val list = ArrayList<ImageLink?>(size)
                    for (i in 0 until size) {
                        // A 0 flag adds a null element instead of reading an ImageLink, keeping
                        // positions aligned with the writer.
                        list.add(if (parcel.readInt() == 0) null else ImageLink.CREATOR.createFromParcel(parcel))
                    }
                    // The list is cast to the property's declared type; the elements are not
                    // checked by the cast.
                    list as List<ImageLink>
                },
                changeRocketIcon = parcel.readInt() != 0,
                roomPanel = parcel.readString(),
                roomFrame = parcel.readString(),
                roomEffect = parcel.readString(),
                roomReception = parcel.readString(),
                scoreBoardOpen = if (parcel.readInt() == 0) null else parcel.readInt(),
                hasJoinFamily = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                ownerFamilyId = if (parcel.readInt() == 0) null else parcel.readLong(),
                familyTag = parcel.readParcelable(RoomInfo::class.java.classLoader),
                battleInfo = parcel.readParcelable(RoomInfo::class.java.classLoader),
                welcomeMessage = parcel.readString(),
                aristocratPermission = parcel.readInt() != 0,
                badgeList = if (parcel.readInt() == 0) null else {
                    // Each badge was written through writeParcelable, so each is read through
                    // readParcelable with RoomInfo's class loader.
                    val size = parcel.readInt()
                    val list = ArrayList<BadgeSimpleData?>(size)
                    for (i in 0 until size) {
                        // readParcelable reads the class name and null marker that writeParcelable
                        // recorded for that element.
                        list.add(parcel.readParcelable<BadgeSimpleData>(RoomInfo::class.java.classLoader))
                    }
                    // The list is cast to the property's declared type; the elements are not
                    // checked by the cast.
                    list as List<BadgeSimpleData>
                },
                rocketIconUrl = parcel.readString(),
                rocketEffectUrl = parcel.readString(),
                avatarsOnMic = parcel.createStringArrayList(),
                totalOnMic = parcel.readInt(),
                isPermissionLockRoom = parcel.readInt() != 0,
                isAllowLockRoom = parcel.readInt() != 0,
                superWinnerStatus = parcel.readInt(),
                isSuperBig = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<RoomInfo?> {
            return arrayOfNulls(size)
        }
    }

    // Declared in the class body like needLogResourceTime, so it is left out of equals, hashCode,
    // toString, copy() and the parcel, and it is null again after a parcel round trip.
    var reportTime: Long? = null
}
