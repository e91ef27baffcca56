/*
 * Holds one rocket level with its reward list, selection flag and progress percent, and can be
 * passed between Android components as a Parcelable.
 */
package com.galviza.func.lantaren.data

import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.RocketReward
import kotlinx.parcelize.Parcelize

/**
 * The parcel code is generated from the constructor properties.
 */
@Parcelize
data class RocketLevel(
    @JvmField var level: String? = null,
    @JvmField var levelValue: Long? = null,
    @JvmField var levelUrl: String? = null,
    @JvmField val levelLineUrl: String? = null,
    @JvmField var openStatus: Int? = null,
    @JvmField val rewardList: List<RocketReward>? = null,
    @JvmField var isSelected: Boolean = false,
    @JvmField var percent: Int = 0,
    @JvmField var selectColorUrl: String? = null
) : IKeep, Parcelable
