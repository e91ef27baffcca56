/*
 * Holds one chat-room message in a flat, mutable form for display, and builds it from an incoming
 * CustomRoomMessage. The factory copies sender profile fields from the message's userSimpleInfo
 * and copies content, emoji, hudong and tag data. It keeps the whole source message in customMsg,
 * then maps the message's string type onto one of the integer TYPE_ constants. Entries for other
 * kinds of message need their type and related fields set by the caller after construction.
 */
package com.galviza.func.lantaren.ui.base

import android.view.View
import app.tag.TagResult
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.HudongInfo
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.widget.CustomTagConfig
import com.galviza.audiolive.common.widget.LightTextConfig
import com.galviza.func.lantaren.data.RoomEventInfo

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including
 * onClickListener and the nested objects, so two entries are equal only when those also match.
 * Every field is a var with a default, which lets the factory start from MsgEntity() and fill
 * fields in place.
 */
data class MsgEntity(
    var userId: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var content: String? = null,//消息内容
    var textColor: String? = null,
    var hudong: HudongInfo? = null,
    var emojiInfo: EmojiInfo? = null,

    /*类型定义*/
    var type: Int = 0,//消息类型
    var bubbleUrl: String? = "",//聊天气泡
    var effectsUrl: String? = "", // 特性
    var contentStyle: HeaderEffectsTextStyle? = null, //聊天框文字样式
    var levelUrl: String? = "",//等级
    var aristocratUrl: String? = "",//贵族等级
    var vipUrl: String? = "",//会员Vip
    var age: Int? = null,//年龄
    var gender: String? = "",//性别
    var userNewUrl: String? = "",//是否是新用户
    var roleTag: String? = "",//角色标签
    var deeplink: String? = "",
    var familyTag: CustomTagConfig? = null,//族徽
    var tagList: List<TagResult>? = null,
    var customMsg: CustomRoomMessage? = null,//原始消息内容
    var colorName: LightTextConfig? = null,//名字颜色
    var onClickListener: View.OnClickListener? = null,
    var redPacketData: LuckyPacketData? = null,//红包
    var isFreeMaterGift: Boolean = false,//是否是免费礼物大师连击
    var award: Long = 0,//幸运礼物中奖个数
    var giftType: Int = 0,
    var rareGift: Int = 0,
    var wealthLevelUrl:String? = "",
    var badgeIconList: List<String>? = null,
    var roomEventInfo: RoomEventInfo? = null,
) : IKeep {


    /**
     * Type codes stored in the type field; each value must stay distinct, because type holds just
     * one of them and fromCustomRoomMessage chooses among them.
     */
    companion object MsgEntityFactory {
        //普通文本
        const val TYPE_NORMAL_TEXT = 1001
        const val TYPE_CHAT_TEXT = 1002 //文本消息
        const val TYPE_CHAT_AT = 1007 //@文本消息
        const val TYPE_CHAT_PIC = 1003 //图片消息
        const val TYPE_CHAT_LUCY_NUMBER = 1004
        const val TYPE_CHAT_ROSHAMBO = 1005
        const val TYPE_CHAT_DICE = 1006
        const val TYPE_CHAT_GIFT = 1008 // 礼物消息
        const val TYPE_EMOJI_MSG = 1009 //动态表情消息
        const val TYPE_EVENT_ACTIVITY = 1014 //活动消息
        const val TYPE_RED_PACKET = 1010    //红包
        const val TYPE_CHAT_LUCKY_GIFT = 1011 //幸运礼物
        const val TYPE_CHAT_LUCKY_GIFT_AWARD = 1012 //幸运礼物获奖

        const val TYPE_FAMILY_TEXT = 1013
        const val TYPE_USER_LINK_MINI_CARD = 1015

        /**
         * Every profile field is read through a safe call, so a message with no userSimpleInfo
         * sets all of them to null, replacing the "" defaults; for example bubbleUrl ends up null
         * rather than empty.
         */
        fun fromCustomRoomMessage(customMsg: CustomRoomMessage) = MsgEntity().apply {
            this.userId = customMsg.userSimpleInfo?.userId
            this.userName = customMsg.userSimpleInfo?.nickName
            this.userAvatar = customMsg.userSimpleInfo?.headAvatar
            this.bubbleUrl = customMsg.userSimpleInfo?.chatBubbleUrl
            this.effectsUrl = customMsg.userSimpleInfo?.effectsUrl
            this.contentStyle = customMsg.userSimpleInfo?.contentStyle
            this.colorName = customMsg.userSimpleInfo?.colorName
            this.vipUrl = customMsg.userSimpleInfo?.vipUrl
            this.wealthLevelUrl = customMsg.userSimpleInfo?.wealthLevelUrl
            this.levelUrl = customMsg.userSimpleInfo?.levelUrl
            this.aristocratUrl = customMsg.userSimpleInfo?.aristocratUrl
            this.userNewUrl = customMsg.userSimpleInfo?.userNewUrl
            this.familyTag = customMsg.userSimpleInfo?.familyTag
            this.age = customMsg.userSimpleInfo?.age
            // Gender is stored as the string form of the source value, and a null gender stays
            // null.
            this.gender = customMsg.userSimpleInfo?.gender?.toString()
            this.hudong = customMsg.hudong
            this.emojiInfo = customMsg.emojiInfo
            this.tagList = customMsg.tagList
            this.content = customMsg.content
            this.roleTag = customMsg.userSimpleInfo?.identityTagName
            this.deeplink = customMsg.userSimpleInfo?.deepLinkUrl
            this.badgeIconList = customMsg.userSimpleInfo?.badgeIconList
            this.customMsg = customMsg
            // Only the seven source type strings listed here set type; any other string leaves
            // type at its default 0, so the caller must assign it. The two emoji source types both
            // map to TYPE_EMOJI_MSG.
            when (customMsg.type) {
                "ROOM_HUDONG_LUCKY_NUMBER" -> {
                    this.type = TYPE_CHAT_LUCY_NUMBER
                }
                "ROOM_HUDONG_ROSHAMBO" -> {
                    this.type = TYPE_CHAT_ROSHAMBO
                }
                "ROOM_HUDONG_DICE" -> {
                    this.type = TYPE_CHAT_DICE
                }
                "EMOJI_MSG", "EMOJI_INTERACT_SHOW" -> {
                    this.type = TYPE_EMOJI_MSG
                }
                "ROOM_MSG_TEXT_WITH_AT" -> {
                    this.type = TYPE_CHAT_AT
                }
                "ROOM_HUDONG_PIC" -> {
                    this.type = TYPE_CHAT_PIC
                }
                "ROOM_RED_PACKAGE" -> {
                    this.type = TYPE_RED_PACKET
                    // The red-packet payload is copied only for this type; for every other message
                    // redPacketData stays null.
                    this.redPacketData = customMsg.redPackageInfo
                }
            }
        }
    }
}
