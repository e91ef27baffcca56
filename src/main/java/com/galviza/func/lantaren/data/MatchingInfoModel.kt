/*
 * Carries an operator id and matching id, mapped from JSON by Gson and passed through Android
 * Parcels, where only operatorId is written and read back.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class MatchingInfoModel(
        @SerializedName("operatorId")
        var operatorId: String? = null,
        @SerializedName("matchingId")
        var matchingId: String? = null
) : IKeep, Parcelable {
    /**
     * Reads only operatorId, so matchingId is always null on an object rebuilt from a Parcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), null)

    /**
     * Writes the single value the Parcel constructor reads, keeping both sides in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorId)
    }

    override fun describeContents(): Int = 0

    class MatchingInfoModelCreator : Parcelable.Creator<MatchingInfoModel> {
        override fun createFromParcel(parcel: Parcel): MatchingInfoModel {
            return MatchingInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<MatchingInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MatchingInfoModelCreator()
    }
}
