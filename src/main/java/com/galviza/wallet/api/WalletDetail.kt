/*
 * Holds one wallet record; every field is optional except viewType, which defaults to 0, and only
 * groupId and isFold can change.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class WalletDetail(
    val detailEvent: String? = null,
    val detailId: String? = null,
    val detailNum: Long? = null,
    val detailTime: Long? = null,
    val detailType: Int? = null,
    val incomeType: Int? = null,
    val userId: String? = null,
    val viewType: Int = 0,
    var groupId: String? = null,//分组id
    var isFold: Boolean = false //折叠
) : IKeep
