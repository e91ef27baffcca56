/*
 * Models one gift or vehicle broadcast event, holding sender, receivers, gift data and display
 * settings for its animation and banners. Ordering by compareTo puts higher priority first, so a
 * sorted collection or priority queue yields the most urgent event ahead. Equality and hashing
 * look only at receiver id, sender id and gift id, so events differing in count, combo or styling
 * still match. The involvement checks read the logged-in user from UserInfoService on each call,
 * so their result follows whoever is logged in at that moment.
 */
package com.galviza.audiolive.common.service

import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.data.custommsg.SurpriseBoxGroupVO
import com.galviza.audiolive.common.data.custommsg.SurpriseBoxVO
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.user.UserInfoService

data class GiftEvent(
    var type: Int? = null,  // 1：礼物，2：座驾
    var giftPosition: MutableList<Int>? = null,
    var animaToUserList: MutableList<UserSimpleInfoVO>? = null,  //接收礼物的用户列表
    var sendType: Int? = null,   //加贡献值的方式
    var from: UserInfo? = null,   //送礼人
    var giftInfo: GiftInfo? = null,  //礼物信息
    var number: Int = 0, //数量
    var to: UserInfo? = null, //获赠礼物用户
    var fromNum: Int = 0,
    var toNum: Int = 0,
    var animationDuration: Long = 3000L, //动画时长
    var priority: Int = 0,
    var removeTime: Long = 0L,
    val receiveTime: Long = System.currentTimeMillis(),
    var vipLevel: Int = 0,
    var effectsUrl: String? = null,
    var noticeUrl: String? = null,
    var userCarUrl: String? = null,
    var roomId: Long? = null,
    var chatId: String? = null,
    var jumpUrl: String? = null,
    var showNoticeUrl: Boolean = true,//跳转链接是否展示出来
    var comboId: String? = null,
    var comboNumber: Int = 0, // 礼物连击数
    var enterEffectShow: Int = 0,
    var enterEffectShowTime: Int = 10, //生效时间
    var deduplicateLimit: Int = 0, // 去重上限

    //视频播放下载等待优先级，数字越大优先级越高
    var videoPlayPriority: Int = 0,
    var giveUpTime: Int = 0, // 超时多久算放弃下载等待播放，单位s; 0表示不做超时判断
    var giftType: Int = 0, // 礼物分类
    var surpriseBoxVOS: MutableList<SurpriseBoxVO>? = null,
    var surpriseBoxGroupVOS: MutableList<SurpriseBoxGroupVO>? = null,
    // 礼物信息缓存 key是giftId
    var giftInfoMap: MutableMap<String, GiftInfo>? = null,
    var rareGift: Int = 0,// 是否稀有礼物
    var showLimit: Int = 0,//展示限制
    var background:String?=null,//背景图
    var source:Int=-1,//盲盒奖池类型
    var isOpenSurpriseBoxGiftResult: Boolean=false,//是否为开盲盒礼物结果类型消息
    var isSurpriseBoxRareGift:Boolean=false,
    var isAnimationToSeat:Boolean=false,// 是否需要走特殊对接座位通道
    var surpriseBoxImageUrl:String?=null,
    var broadcastBackground:String?=null,
    var isVip:Boolean?=false,
    var topColor:String?=null,
    var bottomColor:String?=null,
    var noticeType:Int?=0,
    var gameId:String?="",
    var titled:Boolean=false,
    var titledBackground:String?=null,
    var label:String?=null,
    var extra: String? = null,
    var extra1: String? = null,
    var extra2: String? = null,
    var topGift:Boolean=false,
    var topOccupyWinnerInfo: TopOccupyWinnerInfo? = null,
    var viewType: Int = 0, // 展示样式：21 首页活动飘屏（带跳转链接）
    var nameColor: String? = null, // VIP sender name color on the top-gift banner (#RRGGBB)
) : Comparable<GiftEvent> {
    // Positive when other has the higher priority; e.g. this 5 and other 2 give 2 - 5 = -3, so
    // this sorts first.
    override fun compareTo(other: GiftEvent): Int {
        // 降序
        return other.priority - priority
    }

    /**
     * 判断自己或者自己的用户是否参与此次礼物消息
     */
    fun isCurrentUserInvolved() : Boolean {
        // True if the current user sent it or is the single receiver; the last clause also makes
        // every event with sendType 0 count as involving the user, while any other sendType, null
        // included, needs the user in animaToUserList.
        return isFromCurrentUser() ||
                (UserInfoService.getUserInfo()?.userId != null && to?.userId == UserInfoService.getUserInfo()?.userId) ||
                // sendType 不为 0 时需当前用户在接收列表中
                (sendType == 0 || animaToUserList?.find { it.userId == UserInfoService.getUserInfo()?.userId } != null)
    }

    // Same reference always matches, even with no comboId; otherwise both combo ids must be equal
    // and non-null, so two events lacking a comboId never join one combo.
    fun isSameCombo(event: GiftEvent?): Boolean {
        if (this === event) return true
        if (event == null || javaClass != event::class.java) return false
        return comboId != null && comboId == event.comboId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GiftEvent

        // Null ids on both sides count as a match, so two events with no receiver, the same sender
        // and the same gift are equal.
        if (to?.userId != other.to?.userId) return false
        if (from?.userId != other.from?.userId) return false
        if (giftInfo?.giftId != other.giftInfo?.giftId) return false

        return true
    }

    fun getId(): String? {
        // Type 1 keys by gift id, type 2 by vehicle url; null or any other type gives null.
        return when(type) {
            1 -> giftInfo?.giftId
            2 -> userCarUrl
            else -> null
        }
    }

    // The non-null check stops a sender without an id from matching when no user id is known.
    fun isFromCurrentUser() = UserInfoService.getUserInfo()?.userId != null &&
            from?.userId == UserInfoService.getUserInfo()?.userId

    // Hashes the same three ids that equals compares, so equal events hash alike.
    override fun hashCode(): Int {
        var result = to?.userId?.hashCode() ?: 0
        result = 31 * result + (from?.userId?.hashCode() ?: 0)
        result = 31 * result + (giftInfo?.giftId?.hashCode() ?: 0)
        return result
    }
}
