/*
 * Parcelable holder of two nullable diamond rule values, reply speed and income percent, with the
 * Parcel code generated by Parcelize.
 */
package com.galviza.audiolive.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IMDiamondRuleInfo(
    val replySpeed: String? = null,
    val diamondIncomePercent: String? = null
) : IKeep, Parcelable
