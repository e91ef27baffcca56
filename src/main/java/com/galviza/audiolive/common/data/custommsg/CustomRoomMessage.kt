/*
 * Holds one flat, mutable model for custom messages carried in rooms, in one-to-one chats and on
 * notification channels. The `type` string selects which kind of message an instance is, and it is
 * matched against the string constants in the companion object. Only the fields that belong to
 * that kind are expected to be filled. Everything else keeps its default. Two helpers choose
 * between a default text and an Arabic text using the app language from `AppHelper`. A third
 * helper reads the current user from `UserInfoService` to decide whether the message may be shown,
 * so each result depends on that global state at the moment of the call.
 */
package com.galviza.audiolive.common.data.custommsg

import android.text.TextUtils

import app.message.BarrageMessage

import app.tag.TagResult

import com.galviza.audiolive.common.data.BattleResultModel
import com.galviza.audiolive.common.data.BattleRoomModel
import com.galviza.audiolive.common.data.CmdUserBattleValueModel
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.GameInfo
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.LuckyGiftResult
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.data.RoomUserTypeInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.UserScore
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.service.TopOccupyWinnerInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also emits a no-argument
 * constructor, and an instance can be created empty and filled field by field. Being a data class,
 * `equals`, `hashCode`, `toString` and `copy` cover every property listed here, including the
 * lists and maps. Two messages are therefore equal only when all of those contents match.
 * `awardList`, `topGift` and `topOccupyWinnerInfo` are `val`, so they can be set only when the
 * object is built or through `copy`. Non-null numeric and boolean fields cannot show that a value
 * was absent. Most default to 0 or false, but `overTime` starts at -1, `enterEffectShowTime` at
 * 10, and `showNoticeUrl` and `billed` at true, so a missing value reads as those numbers.
 */
data class CustomRoomMessage(
    var type: String? = null,
    var roomId: Long? = null,
    var userId: String? = null,
    var timeStamp: Long? = null,
    var onlineNum: Long? = null,
    var topN:List<UserSimpleInfoVO>? = null,
    var contribution: Long? = null,

    var userSimpleInfo: UserSimpleInfoVO? = null,
    var toUserSimpleInfo: List<UserSimpleInfoVO>? = null,
    var onlyVisibleToUserId: String? = null,

    var sendUserInfo: UserSimpleInfoVO? = null,
    var senderUser: UserSimpleInfoVO? = null,

    var kickerInfo: UserSimpleInfoVO? = null,

    var micPosition: Int? = null,

    var giftInfo: GiftInfo? = null,
    var comboId:String? = null,
    var comboNumber:Int = 0,
    var emojiInfo: EmojiInfo? = null,

    var sendType: Int? = null,
    //送礼位置
    var giftPosition:List<Int>? = null,
    var micType: Int? = null,

    var response:Boolean? = null,
    var noticeOutsideRoom:Boolean? = null,
    var effectOutsideRoom:Boolean? = null,
    var effectsUrl:String?= null,

    var contentStyle: HeaderEffectsTextStyle? = null,

    var noticeUrl:String? = null,
    var showNoticeUrl:Boolean = true,
    var userCarUrl:String? = null,
    var hudong:HudongInfo? = null,

    //文本消息说明
    var content:String? = null,
    var tagList: List<TagResult>? = null,

    //pk,结果
    var pkResult: PkInfo? = null,
    //pk双方分数
    var redScore: Long? = null,
    var blueScore: Long? = null,
    //pk两个mvp
    var roomUserPkMvpVO: UserInfo? = null,
    var roomUserPkCharmVO: UserInfo? = null,

    var msg:String? = null,
    var msgAr:String? = null,
    var richTextFlag: Int = 0,
    //图片URL；跳转URL；按钮
    var imageUrl:String? = null,
    var clickUrl:String? = null,
    var buttonType:String? = null,
    var buttonTypeAr:String? = null,

    var turntableInfoVO: ValriLorModel? = null,
    var picUrl: String? = null,
    var vipLevelInfo: VipLevelInfo? = null,
    var redPackageInfo: LuckyPacketData? = null,
    var bulletChatDto: BarrageMessage? = null,

    var invitationInfo: GuildInvitationInfo? = null,
    var sailInfo: SailInfo? = null,
    var replyInfo: GuildReplyInfo? = null,
    //是否打开记分板显示
    var scoreboardSwitch: Boolean? = null,
    //记分板，开始结束时间戳
    var startTimeStamp: Long? = null,
    var endTimeStamp: Long? = null,
    //记分板,列表
    var scoreboards: List<UserScore>? = null,
    var overTime:Int = -1,
    //心愿火箭url
    var rocketUrl:String? = null,
    //心愿火箭图标更新
    var changeIcon:Boolean? = null,
    var freeDuration:Long = 0,
    var coinBalance:Long = 0,//余额
    var price:Long = 0,
    //是否已经计费
    var billed:Boolean = true,
    var extraId:String? = null,
    var enterEffectShow:Int = 0,
    var enterEffectShowTime:Int = 10,
    var deduplicateLimit:Int = 0,
    var videoPlayPriority:Int = 0,
    var giveUpTime:Int = 0,
    var intiveId:String? = null,

    var fromUserId:String? = null,
    var toUserId:String? = null,
    var callToStatus:Int? = null,
    var callFromStatus:Int? = null,
    var callDuration:Int? = null,
    var award:Long = 0,
    var giftType: Int = 0,

    //获得的惊喜盒道具
    var surpriseBoxVOS:List<SurpriseBoxVO>? = null,
    var surpriseBoxGroupVOS:List<SurpriseBoxGroupVO>? = null,
    //幸运礼物发送者获得的奖励信息
    val awardList: List<LuckyGiftResult>? = null,
    var giftInfoMap:Map<String,GiftInfo>? = null,
    //幸运礼物稀有度
    var rareGift: Int = 0,

    //展示限制
    var showLimit:Int = 0,
    //背景图
    var background:String? = null,
    var shareType:Int = 0,
    //活动标语
    var activitySlogan:String? = null,
    var activityJoin:String? = null,
    var broadcastBackground:String? = null,
    var isVip:Boolean? = false,
    var topColor: String? = null,
    var bottomColor: String? = null,

    var familyId:String? = null,
    var divisionTagUrl:String? = null,
    var name:String? = null,
    var divisionBackgroundUrl:String? = null,
    var groupId:String? = null,
    var visibleList:List<String>? = null,
    //家族长头像
    var familyHeadAvatar:String? = null,

    var sourceType: String? = null,
    var operatorId: String? = null,
    var opponentRoomId: String? = null,
    var battleId: String?  = null,
    var opponentGroupInfo: String? = null,
    var muteAll: Boolean? = null,
    var remainingTime: Long? = null,
    var topNickname: String? = null,
    var topHeadAvatar: String? = null,
    var topId: String? = null,
    var topBattleValue: Long? = null,
    var topEffectsUrl: String?= null,
    var battleValue: Long? = null,
    var roomBattleInfos: List<BattleResultModel>? = null,
    var battleResult: Int = 0,
    var battleRoomId: String? = null,
    var beMutedRoomSystemId: String?= null,
    var roomInfos: List<BattleRoomModel>? = null,

    //房间内用户身份信息
    var roomUserTypeInfos: List<RoomUserTypeInfo>? = null,
    var battleValueChanges: List<CmdUserBattleValueModel>? = null,
    var noticeType: Int? = 0,
    var userSimpleInfoList: List<UserSimpleInfoVO>? = null,
    var interactEmojiInfo: RoomMessageInteractEmoji? = null,

    var titledBackground:String? = null,
    var honorPopupInfo:HonorPopupInfo? = null,

    var roomType: Int? = null,
    var members: Long? = 0,
    var add:List<String>? = null,
    var remove:List<String>? = null,

    var isAudienceMicInvite:Boolean? = null,
    var takeMicStyle:String? = null,
    var inviteRole:String? = null,
    var inviteUserId:String? = null,
    var goImgUrl:String? = null,
    var gameInfo: GameInfo? = null,
    var superWinnerStatus : Int = 0,
    var sendUserSimpleInfo : UserSimpleInfoVO? = null,
    var text : String? = null,
    var receiveUserId : String? = null,
    val topGift: Boolean = false,
    val topOccupyWinnerInfo: TopOccupyWinnerInfo? = null
) :  IKeep {

    // These constants are the exact strings expected in `type`. Comparisons with `==` are
    // case-sensitive and exact. Several constant names differ from their values, so always check
    // the value, not the name, when matching incoming data.
    companion object {
        /**
         * The value carries an extra `_CHANGE_NOTIFY` suffix that the constant name leaves out.
         */
        const val USER_LEVEL_UP = "USER_LEVEL_UP_CHANGE_NOTIFY"
        /**
         * This value differs from `ROOM_CHAR_ROCKET_EVENT` only by the `_USER` part, so the two
         * tags are easy to confuse.
         */
        const val C2C_CHAR_ROCKET_USER_EVENT = "CHAR_ROCKET_USER_EVENT"
        const val SEND_EQUIPMENT_SUCCESS = "SEND_EQUIPMENT_SUCCESS"
        const val ROOM_HUDONG_ROSHAMBO = "ROOM_HUDONG_ROSHAMBO"
        const val ROOM_HUDONG_PIC = "ROOM_HUDONG_PIC"
        const val ROOM_HUDONG_LUCKY_NUMBER = "ROOM_HUDONG_LUCKY_NUMBER"
        const val ROOM_HUDONG_DICE = "ROOM_HUDONG_DICE"
        const val ROOM_TOPN_CHANGE = "ROOM_TOPN_CHANGE"
        const val ROOM_CONTRIBUTION_CHANGE = "ROOM_CONTRIBUTION_CHANGE"
        const val ROOM_USER_OFF_MIC = "ROOM_USER_OFF_MIC"
        const val ROOM_USER_REMOVE = "ROOM_USER_REMOVE"
        const val ROOM_USER_BAN_MIC = "ROOM_USER_BAN_MIC"
        const val ROOM_USER_SET_ADMIN = "ROOM_USER_SET_ADMIN"
        const val ROOM_USER_UNSET_ADMIN = "ROOM_USER_UNSET_ADMIN"
        const val ROOM_USER_SEND_GIFT = "ROOM_USER_SEND_GIFT"
        const val ROOM_USER_RECEIVE_GIFT_THANKS = "ROOM_USER_RECEIVE_GIFT_THANKS"
        const val ROOM_MSG_TEXT_WITH_AT = "ROOM_MSG_TEXT_WITH_AT"
        const val ROOM_INVITE_TAKE_MIC = "ROOM_INVITE_TAKE_MIC"
        const val ROOM_INVITE_TAKE_LOCK_MIC = "ROOM_INVITE_TAKE_LOCK_MIC"
        const val ROOM_REQUEST_TAKE_MIC = "ROOM_REQUEST_TAKE_MIC"
        const val ROOM_RESPONSE_TAKE_MIC = "ROOM_RESPONSE_TAKE_MIC"
        const val ROOM_COMBO_REWARD = "ROOM_COMBO_REWARD"
        const val EMOJI_MSG = "EMOJI_MSG"

        /**
         * `ROOM_USER_JOIN` and `ROOM_USER_ENTER` are separate tags with separate values, so
         * handling one does not cover the other.
         */
        const val ROOM_USER_JOIN = "ROOM_USER_JOIN"
        const val ROOM_USER_ENTER = "ROOM_USER_ENTER"
        const val ROOM_SYSTEM_MSG = "ROOM_SYSTEM_MSG"
        const val ROOM_INFO_CHANGED = "ROOM_INFO_CHANGED"
        const val ROOM_CURRENT_USER_ROLE = "ROOM_CURRENT_USER_ROLE"
        const val ROOM_MANAGER_CLEAR_MSG = "ROOM_MANAGER_CLEAR_MSG"

        /**
         * The name mentions a mic type, but the value is `ROOM_TYPE_CHANGED` with no `MIC` in it.
         */
        const val ROOM_MIC_TYPE_CHANGED = "ROOM_TYPE_CHANGED"
        const val PK_SUB_MUTED_ALL_REMOTE_AUDIO = "PK_SUB_MUTED_ALL_REMOTE_AUDIO"
        const val PK_SUP_MUTED_OTHER_REMOTE_AUDIO = "PK_SUP_MUTED_OTHER_REMOTE_AUDIO"
        //PK START
        const val CREATE_ROOM_PK_SUCCESS = "CREATE_ROOM_PK_SUCCESS"
        /**
         * `ROOM_PK_SCORE` and `ROOM_PK_RESULT` pair with the `redScore`/`blueScore` and `pkResult`
         * fields declared above.
         */
        const val ROOM_PK_SCORE = "ROOM_PK_SCORE"
        const val ROOM_PK_RESULT = "ROOM_PK_RESULT"
        //PK END

        const val ROOM_SCOREBOARD = "ROOM_SCOREBOARD"
        /**
         * The name says lucky pan, but the value is `ROOM_TURNTABLE_INFO`. The field
         * `turntableInfoVO` carries the matching payload.
         */
        const val LUCKY_PAN_MSG = "ROOM_TURNTABLE_INFO"
        //房间火箭状态
        const val ROOM_ROCKET_STATUS = "CHAT_ROCKET_CHANGE_ICON"
        /**
         * This is the room-side rocket tag. Its value is different from the rocket icon tag just
         * above it.
         */
        const val ROOM_CHAR_ROCKET_EVENT = "CHAR_ROCKET_EVENT"
        const val GAMBLING_GAMES_NOTIFY = "GAMBLING_GAMES_NOTIFY"
        const val ROOM_USER_SEND_LUCKY_GIFT_REWARD = "ROOM_USER_SEND_LUCKY_GIFT_REWARD"
        const val IM_FIRST_PACKAGE = "IM_FIRST_PACKAGE"

        //用户充值问题
        const val USER_PAY_PROBLEM = "USER_PAY_PROBLEM"

        //弹幕
        const val Bullet_Chat = "Bullet_Chat"

        /**
         * The first four one-to-one constants use values with a `MATE_` prefix. The three after
         * them reuse their own names, starting with `ROOM_1V1_`, so the two halves of this group
         * look different on the wire.
         */
        const val ROOM_1V1_FINISH = "MATE_END"
        const val ROOM_1V1_COIN_TIME = "MATE_USER_BALANCE"
        const val ROOM_1V1_CHARGE_SUCCESS = "MATE_USER_PAYED"
        const val ROOM_1V1_FREE_GIFT = "MATE_ROOM_SEND_GIFT"
        const val ROOM_1V1_GIFT_SHOW = "ROOM_1V1_GIFT_SHOW"
        const val ROOM_1V1_INPUT_SHOW = "ROOM_1V1_INPUT_SHOW"
        const val ROOM_1V1_CLICK_CHARGE = "ROOM_1V1_CLICK_CHARGE"

        //匹配房
        const val MATCH_END = "MATCH_END"
        /**
         * The match tags pair with the billing fields `freeDuration`, `coinBalance`, `price` and
         * `billed` declared above.
         */
        const val MATCH_FREE_TO_PAY = "MATCH_FREE_TO_PAY"
        const val MATCH_CALL = "MATCH_CALL"
        const val MATCH_PAYED_INSUFFICIENT = "MATCH_PAYED_INSUFFICIENT"
        const val MATCH_SHOW_COIN_NOT_ENOUGH = "MATCH_SHOW_COIN_NOT_ENOUGH"

        //PK
        const val PK_NOTIFY = "PK_NOTIFY"

        //客服
        const val CUSTOMER_SERVICE = "CUSTOMER_SERVICE"

        //系统公共通知通道
        const val COMMON_NOTIFY = "COMMON_NOTIFY"
        // 邀请
        const val ROOM_INVITE_JOIN = "ROOM_INVITE_JOIN"
        // 邀请成员
        const val ROOM_INVITATION_MEMBER = "ROOM_INVITATION_MEMBER"
        // 私信
        const val C2C_STOP_VOICE ="STOP_VOICE"
        /**
         * The value is just `MUTE_VOICE`, with no `C2C_` prefix, unlike the constant name.
         */
        const val C2C_MUTE_VOICE ="MUTE_VOICE"
        const val C2C_MIXED = "C2C_MIXED"
        /**
         * These values are lower case, so a tag arriving in upper case, such as `STRA_TXT`, will
         * not equal them.
         */
        const val C2C_STRA_TXT = "stra_txt"
        const val C2C_STRA_IMG = "stra_img"
        const val C2C_FAMILY_INVITE = "family_invite"
        const val C2C_FAMILY_TASK_INVITE = "family_task_invite"
        const val C2C_ADD_FRIEND = "add_friend"
        //家族
        const val C2C_GUILD_INVITE = "INVITATION_USER_JOIN_GUILD"
        const val C2C_GUILD_REPLY = "USER_JOIN_GUILD_REPLY"
        const val C2C_SAIL = "SAIL_IM"

        /**
         * The value starts with `ROOM_` even though the name starts with `MATCH_`.
         */
        const val MATCH_PUBLIC_IDENTITY = "ROOM_PUBLIC_IDENTITY"
        const val MATCH_PUBLIC_IDENTITY_INVITE = "ROOM_PUBLIC_IDENTITY_INVITE"

        const val REFUSE_OFFLINE_CALL = "REFUSE_OFFLINE_CALL"
        const val ACCEPT_OFFLINE_CALL = "ACCEPT_OFFLINE_CALL"
        const val NEWBIE_TASK_PLATFORM = "NEWBIE_TASK_PLATFORM"
        /**
         * The value is `USER_TASK_FINISH_NOTIFY`, which is longer than the name.
         */
        const val TASK_FINISH = "USER_TASK_FINISH_NOTIFY"

        const val USER_HONOR_POPUP_IM = "USER_HONOR_POPUP_IM"
        const val SYSTEM_NOTICE = "SYSTEM_NOTICE"

        //房间表情交互
        const val INTERACT_EMOJI_MSG = "INTERACT_EMOJI_MSG"
        const val EMOJI_INTERACT_SHOW = "EMOJI_INTERACT_SHOW"
        const val UPDATE_USER_CORPUS = "UPDATE_USER_CORPUS"

        /**
         * The name says group tip, but the value is `FAMILY_GROUP_NOTICE`.
         */
        const val GROUP_TIP = "FAMILY_GROUP_NOTICE"
        //拉黑用户警告
        const val USER_BAN_PLATFORM = "USER_BAN_PLATFORM"

        const val LUCKY_GIFT_NOTIFY = "LUCKY_GIFT_NOTIFY"
        const val USER_TASK_CENTER_BEGINNER_TASK_REWARD_IM = "USER_TASK_CENTER_BEGINNER_TASK_REWARD_IM"
        const val FOLLOW = "FOLLOW"
        const val BATTLE_ROOM_BOSS_INFO = "BATTLE_ROOM_BOSS_INFO"
        const val ROOM_BATTLE_RESULT = "ROOM_BATTLE_RESULT"
        /**
         * This value is the one-character digit string "0" rather than an upper-case tag. String
         * equality against it fails for "00" or for a number.
         */
        const val ROOM_BATTLE_SOURCE_TYPE_MATCH = "0"
        const val ROOM_BATTLE_VALUE = "ROOM_BATTLE_VALUE"
        const val ENTER_ROOM_BATTLE = "ENTER_ROOM_BATTLE"
        const val SEAT_BATTLE_VALUE = "SEAT_BATTLE_VALUE"
        const val ACCOST = "ACCOST" //搭讪
        const val BATTLE_REMAINING_TIME = "BATTLE_REMAINING_TIME" //voice match 对战倒计时
        const val USER_VIP_LEVEL_UP = "USER_VIP_LEVEL_UP"
        const val BATTLE_CONNECTION_END = "BATTLE_CONNECTION_END" //voice match 1v1断线对战结束
        const val OPPONENT_GROUP_INFO_CHANGED = "OPPONENT_GROUP_INFO_CHANGED" //voice match 家族信息变更

        /**
         * This tag is separate from `C2C_SAIL` (`SAIL_IM`), even though both relate to `sailInfo`.
         */
        const val SAIL_STATE_CHANGE = "SAIL_STATE_CHANGE"//海岛状态改变
        /**
         * The outside-room and in-room red package tags have different values, so one branch does
         * not catch both.
         */
        const val OUTSIDE_ROOM_RED_PACKAGE = "OUTSIDE_ROOM_RED_PACKAGE"//voice match 红包开启
        const val ROOM_RED_PACKAGE = "ROOM_RED_PACKAGE"
        const val CALL_RESULT = "CALL_RESULT"
        const val ROOM_TOOL_GAME_SUPER_WINNER = "ROOM_TOOL_GAME_SUPER_WINNER"
     }

    // Returns `buttonTypeAr` only when the app language is exactly "ar" and that text is
    // non-empty. Otherwise it falls back to `buttonType`, which may itself be null. For example,
    // with language "ar" and `buttonTypeAr` = "", the result is `buttonType`.
    fun getBtnStr(): String? {
        // `TextUtils.isEmpty` treats both null and "" as empty, so a missing Arabic text never
        // hides the default one.
        return if ("ar" == AppHelper.getLanguage2() && !TextUtils.isEmpty(buttonTypeAr)) {
            buttonTypeAr
        } else {
            buttonType
        }

    }

    // Applies the same language rule to `msg` and `msgAr`. A message whose text is only in `msgAr`
    // shows that text only under "ar"; in any other language, such as "en", it returns `msg`,
    // which may be null.
    fun getMsgStr(): String? {
        // The language code must equal "ar" exactly; a longer form such as "ar-SA" selects the
        // default text.
        return if ("ar" == AppHelper.getLanguage2() && !TextUtils.isEmpty(msgAr)) {
            msgAr
        } else {
            msg
        }

    }

    // With `onlyVisibleToUserId` null or "", every user sees the message. Once it is set, only a
    // user whose `userId` equals it sees the message.
    fun isVisible():Boolean {
        if (!TextUtils.isEmpty(onlyVisibleToUserId)) {
            // Reads the signed-in user at call time, so the same message can change visibility
            // after a login switch.
            val userInfo = UserInfoService.getUserInfo()
            // If no user is available, `userInfo?.userId` is null, which never equals a non-empty
            // target, so the message is hidden. For example, with target "42" and no user, the
            // result is false.
            if (userInfo?.userId != onlyVisibleToUserId) {
                return false
            }
        }
        // This is reached either when there is no target or when the current user matches it.
        return true
    }

}
