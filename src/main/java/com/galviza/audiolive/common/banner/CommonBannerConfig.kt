/*
 * Holds the display settings for a banner carousel and its page indicator, and lets them be passed
 * between Android components as a Parcelable. Sizes default to pixel values converted from dp by
 * dpToPx each time an instance is built with defaults. writeToParcel and the Parcel constructor
 * store the twenty fields in one fixed order, with booleans as 1 or 0, and CREATOR is how Android
 * rebuilds an instance from that stream.
 */
package com.galviza.audiolive.common.banner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import util.dpToPx
import com.soldaren.melnorix.R

data class CommonBannerConfig(
    val bannerHeight: Int = dpToPx(98),
    val indicatorSlideMode: Int = 4,
    val indicatorStyle: Int = 2,
    val scrollDuration: Int = 500,
    val intervalTime: Int = 5 * 1000,
    val canLoop: Boolean = true,
    val autoPlay: Boolean = true,
    val userInputEnabled: Boolean = true,
    val supportRTLMode: Boolean = true,
    val showIndicatorWhenOneItem: Boolean = false,
    @ColorRes val indicatorNormalSliderColorRes: Int = R.color.color_ff_50,
    @ColorRes val indicatorCheckedSliderColor: Int = android.R.color.white,
    val indicatorSliderNormalRadius: Int = dpToPx(0),
    val indicatorSliderCheckedRadius: Int = dpToPx(0),
    val indicatorNormalSliderWidth: Int = dpToPx(8),
    val indicatorCheckedSliderWidth: Int = dpToPx(12),
    val indicatorHeight: Int = dpToPx(3),
    val indicatorSliderGap: Int = dpToPx(3),
    val roundCorner: Int = dpToPx(16),
    val indicatorVisible: Boolean = true,
) :Parcelable {
    /**
     * Reads twenty ints in exactly the order writeToParcel writes them, and any nonzero int
     * becomes true. Adding or moving a field means changing both places at the same position, or
     * later values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    /**
     * Resource ids are written as plain ints, so they only match the resources of the same app
     * build.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bannerHeight)
        parcel.writeInt(indicatorSlideMode)
        parcel.writeInt(indicatorStyle)
        parcel.writeInt(scrollDuration)
        parcel.writeInt(intervalTime)
        parcel.writeInt(if (canLoop) 1 else 0)
        parcel.writeInt(if (autoPlay) 1 else 0)
        parcel.writeInt(if (userInputEnabled) 1 else 0)
        parcel.writeInt(if (supportRTLMode) 1 else 0)
        parcel.writeInt(if (showIndicatorWhenOneItem) 1 else 0)
        parcel.writeInt(indicatorNormalSliderColorRes)
        parcel.writeInt(indicatorCheckedSliderColor)
        parcel.writeInt(indicatorSliderNormalRadius)
        parcel.writeInt(indicatorSliderCheckedRadius)
        parcel.writeInt(indicatorNormalSliderWidth)
        parcel.writeInt(indicatorCheckedSliderWidth)
        parcel.writeInt(indicatorHeight)
        parcel.writeInt(indicatorSliderGap)
        parcel.writeInt(roundCorner)
        parcel.writeInt(if (indicatorVisible) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so that Android finds the static CREATOR field it
     * requires on a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CommonBannerConfig> {
        override fun createFromParcel(parcel: Parcel): CommonBannerConfig {
            return CommonBannerConfig(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<CommonBannerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
