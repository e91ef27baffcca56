/*
 * Holds three reply strings and makes them Parcelable by hand, so they can be written to an
 * Android Parcel and rebuilt from it.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

data class IMReplyDeep(
    val replyDepth: String? = null,//回复深度
    val diamondIncomePercent: String? = null,//钻石收益比
    val diamondAdd: String? = null,//钻石收益增加
): IKeep, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or two values would be
        // swapped.
        parcel.writeString(replyDepth)
        parcel.writeString(diamondIncomePercent)
        parcel.writeString(diamondAdd)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no flags are set.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IMReplyDeep> {
        override fun createFromParcel(parcel: Parcel): IMReplyDeep {
            return IMReplyDeep(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IMReplyDeep?> {
            return arrayOfNulls(size)
        }
    }
}
