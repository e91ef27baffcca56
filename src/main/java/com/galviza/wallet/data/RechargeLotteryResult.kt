/*
 * Plain holder for an Int result, a url, two texts and a prizeId; it is not Parcelable.
 */
package com.galviza.wallet.data

import com.galviza.audiolive.common.data.IKeep

data class RechargeLotteryResult(
    var result: Int = 0,
    var url: String? = null,
    var titleDesc: String? = null,
    var subTitleDesc: String? = null,
    var prizeId:String? = null,
) : IKeep
