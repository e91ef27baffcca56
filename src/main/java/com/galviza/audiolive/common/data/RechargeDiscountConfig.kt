/*
 * Holds a recharge discount rate and its text description; both are nullable.
 */
package com.galviza.audiolive.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeDiscountConfig(
    /**
     * 折扣
     */
    var discountRate:Int? = 0,
    /**
     * 描述
     */
    var discountDesc:String? = null
):IKeep,Parcelable
