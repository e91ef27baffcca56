/*
 * Parcelable rocket reward data: small and big strings in En and Ar forms, a level and reward
 * entries, all nullable.
 */
package com.galviza.audiolive.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RocketDialogReward(
    val rocketSmallEn:String? = null,
    val rocketSmallAr:String? = null,
    val rocketBigEn:String? = null,
    val rocketBigAr:String? = null,
    val rocketLevel:String? = null,
    val rocketRewardInfo:List<RocketReward>? = null
):IKeep, Parcelable
