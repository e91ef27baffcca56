/*
 * Holds one recharge package's icon, name, amount description and id as mutable nullable fields,
 * all defaulting to null.
 */
package com.galviza.wallet.data

import com.galviza.audiolive.common.data.IKeep

data class LowRechargePack(
    /**
     * 图标
     */
    var purchaseIcon:String?=null,
    /**
     * 产品名字
     */
    var purchaseName:String?=null,
    /**
     * 数量
     */
    var purchaseValueDesc:String?=null,
    /**
     * 产品id
     */
    var purchaseId: String?=null
):IKeep
