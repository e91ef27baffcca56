package com.galviza.wallet.data

import com.galviza.audiolive.common.data.IKeep

/**
 * 充值活动信息，含充值套餐列表
 */
data class LowRechargeInfo(
    /**
     * 产品标题
     */
    var productTitle:String?=null,

    /**
     * 产品副标题
     */
    var productSubtitle:String?=null,

    /**
     * 套餐列表
     */
    var infoList:List<LowRechargePack>?=null,

    /**
     * 倒计时
     */
    var countdown:Long=0L,

    /**
     * 按钮文案
     */
    var buyText:String?=null,

    /**
     * 需要支付的钱
     */
    var price:String?=null,

    /**
     * 修饰文案
     */
    var discountText:String?=null,

    /**
     * 产品id
     */
    var productId:String?=null,

    /**
     * 三方产品id
     */
    var thirdProductId:String?=null,
):IKeep
