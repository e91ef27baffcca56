/*
 * Carries the server's reply to a gift send as a plain Gson-mapped record, with each JSON key
 * fixed by its @SerializedName. It contains no logic. The fields fall into combo tracking,
 * lucky-draw and surprise-box results, pop-up and broadcast display choices, and the winner data
 * for the top-gift slot. Callers read it after the send completes and choose what to show from the
 * flag fields. For example, showRewardPopUp decides whether rewardPopUpContent or rewardResource
 * is used at all.
 */
package com.galviza.gift.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.LuckyGiftResult
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.data.custommsg.SurpriseBoxGroupVO
import com.galviza.audiolive.common.data.custommsg.SurpriseBoxVO
import com.galviza.audiolive.common.service.TopOccupyWinnerInfo

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor on the JVM.
 * Gson builds the object through it, so any key missing from the reply keeps its default.
 * backgroundType then stays -1, which is distinct from its documented 0 and 1 flags. Counts stay
 * 0, and lists and maps stay null rather than empty, so readers must null-check them. The Boolean
 * and Long fields are nullable despite their false or 0 defaults. As a data class, copy() is
 * shallow, so a copy shares the same luckyGiftSlotResultList ArrayList.
 */
data class SendGiftResult(
    @SerializedName("comboId")
    val comboId: String? = null,

    /**
     * 左上角的combo数
     */
    @SerializedName("comboNumber")
    val comboNumber: Int = 0,

    /**
     * 送礼相关坐标
     */
    @SerializedName("giftPosition")
    val giftPosition: List<Int>? = null,

    /**
     * 送礼ui动画，flag标识，0 送礼响应结果； 1 送超级宝箱，开完最后一个返回的UI动画结果
     */
    @SerializedName("backgroundType")
    val backgroundType: Int = -1,

    /**
     * 发送的活动礼物数量
     */
    @SerializedName("sendActivityGiftCount")
    val sendActivityGiftCount: Int = 0,

    /**
     * 发送礼物成功的数量
     */
    @SerializedName("sendGiftCount")
    val sendGiftCount: Int = 0,

    /**
     * 中奖的结果列表，只显示中奖的数据
     */
    @SerializedName("awardList")
    val awardList: List<LuckyGiftResult>? = null,

    /**
     * 显示全屏弹窗标识：
            0-不显示  1-通用全屏弹窗 2-自定义全屏弹窗
     */
    @SerializedName("showRewardPopUp")
    val showRewardPopUp: Int = 0,

    /**
     * 1.当showRewardPopUp为1时的富文本内容
     */
    @SerializedName("rewardPopUpContent")
    val rewardPopUpContent: String? = null,

    /**
     * 1.当showRewardPopUp为2时H5的url
     */
    @SerializedName("rewardResource")
    val rewardResource: String? = null,

    /**
     * 0活动礼物，1幸运礼物 2.超级宝箱 3.盲盒礼物
     */
    @SerializedName("giftType")
    val giftType: Int = 0,

    /**
     * 超级宝箱结果
     */
    @SerializedName("surpriseBoxVOS")
    val surpriseBoxVOS: List<SurpriseBoxVO>? = null,

    /**
     * 超级宝箱分组结果
     */
    @SerializedName("surpriseBoxGroupVOS")
    val surpriseBoxGroupVOS: List<SurpriseBoxGroupVO>? = null,
    /**
     * 根据送出礼物id列表，获取礼物配置构建map
     */
    @SerializedName("giftInfoMap")
    val giftInfoMap: Map<String, GiftInfo>? = null,
    /**
     * 是否发送珍稀礼物 1 是 0 否
     */
    @SerializedName("rareGift")
    val rareGift: Int = 0,

    /**
     * 是否显示升级气泡
     */
    @SerializedName("showLimit")
    val showLimit: Int = 0,
    /**
     * 气泡背景图url
     */
    @SerializedName("background")
    val background: String? = null,
    /**
     * 广播背景/盲盒开启广播展示
     */
    @SerializedName("broadcastBackground")
    val broadcastBackground: String? = null,

    /**
     * 大背景VIP标识
     */
    @SerializedName("isVip")
    val isVip: Boolean? = false,
    /**
     * 大背景上方叠加颜色
     */
    @SerializedName("topColor")
    val topColor: String? = null,
    /**
     * 大背景下方叠加颜色
     */
    @SerializedName("bottomColor")
    val bottomColor: String? = null,
    /**
     * 大背景图片
     */
    @SerializedName("backgroundUrl")
    val backgroundUrl: String? = null,
    /**
     * 送礼称号信息列表
     */
    @SerializedName("titledOnUserIds")
    val titledOnUserIds: List<String>? = null,
    /**
     * 送礼称号信息背景
     */
    @SerializedName("titledBackground")
    val titledBackground: String? = null,
    /**
     * GO按钮展示图片结果
     */
    @SerializedName("goImgUrl")
    val goImgUrl: String? = null,

    /**
     * Buff赠送连击ID
     */
    @SerializedName("buffComboId")
    val buffComboId: String? = null,
    /**
     * Buff积分
     */
    @SerializedName("buffComboNumber")
    val buffComboNumber: Int = 0,
    /**
     * 礼物中奖金额
     */
    @SerializedName("winCoin")
    val winCoin: Long? = 0L,
    /**
     * 连击累计中奖金额
     */
    @SerializedName("totalWinCoin")
    val totalWinCoin: Long? = 0L,
    /**
     * 连击动画组件|次数
     */
    @SerializedName("comboRound")
    val comboRound: Int? = 0,
    /**
     *抽奖/连无-组件
     */
    @SerializedName("luckyGiftSlotResultList")
    val luckyGiftSlotResultList: ArrayList<LuckyGiftSlotResultList>? = null,
    /**
     *送礼连击长度
     */
    @SerializedName("comboRoundLength")
    val comboRoundLength:Long? =0L,

    /**
     * 是否第一赠送
     */
    @SerializedName("topGift")
    val topGift: Boolean? = false,
    /**
     * 第一赠送数据
     */
    @SerializedName("topOccupyWinnerInfo")
    val topOccupyWinnerInfo: TopOccupyWinnerInfo? = null
)
