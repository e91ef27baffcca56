/*
 * Holds one recharge offer: product details, price text, rewards and a link. Every field has a
 * default, so an instance can be built without arguments.
 */
package com.galviza.wallet.data

import com.galviza.audiolive.common.data.IKeep

data class FirstRechargePackData(
    var productId: Long = 0,
    var productTitle: String? = null,
    var productIcon: String? = null,
    var actualValue: String? = null,
    var rechargeValue: String? = null,
    var discountDesc: String? = null,
    var rewardList: MutableList<FirstRechargeRewardData>? = null,
    var extraUrl: String? = null,
): IKeep
