/*
 * Wraps a list of recharge offers with shared currency text, a purchase status number, a link and
 * a country.
 */
package com.galviza.wallet.data

import com.galviza.audiolive.common.data.IKeep

data class FirstRechargeResponse(
    var infoList: MutableList<FirstRechargePackData>? = null,
    var currencyDesc: String? = null,
    var purchaseStatus: Int = 0,
    var extraUrl: String? = null,
    var country: String? = null,
): IKeep
