/*
 * Pairs a text with a url, mapped from the JSON keys of the same names through Gson, and parcels
 * them in the order text, then url.
 */
package com.galviza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reward (
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("url")
        val url: String? = null,
    ) : Parcelable {
    /**
     * Reads text first to match writeToParcel; reversing either side would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class RewardCreator : Parcelable.Creator<Reward> {
        /**
         * Unlike the lottery creators, this one declares a non-null return.
         */
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(parcel)
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = RewardCreator()
    }
}
