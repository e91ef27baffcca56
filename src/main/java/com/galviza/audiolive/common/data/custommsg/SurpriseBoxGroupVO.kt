/*
 * Holds one gift ID, its count and a type, all optional and null by default.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class SurpriseBoxGroupVO(

    /** 商品id **/
    val giftId: String? = null,

    /**  礼物数量 **/
    var giftNum: Int? = null,

    var type: Int? = null,

) : IKeep
