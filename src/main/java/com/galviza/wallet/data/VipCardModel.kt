package com.galviza.wallet.data

import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import java.io.Serializable

/**
 * leftMinValue and rightMaxValue sit outside the constructor, so equals, hashCode and copy ignore
 * them.
 */
data class VipCardModel(
    var nickName: String?,//昵称
    var headAvatar: String?,//用户头像
    var vipLevel: Int?,//vip等级
    var vipValue: String?,//vip值
    var userVipLevel: Int?,//用户vip等级
    var effectUrl: String?,//vip等级对应特效
    var contentStyle: HeaderEffectsTextStyle? = null,//文字样式
    var userVipLevelValue: Int?,//用户vip值
    var lastVipLevelValue: Int?//上一vip等级值
) : Serializable {
    var leftMinValue: Int? = null//左侧最小值
    var rightMaxValue: Int? = null//右侧最大值
}
