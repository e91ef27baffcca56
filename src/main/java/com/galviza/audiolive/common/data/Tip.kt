/*
 * Holds a tip's text, type and image links, all non-null strings defaulting to empty, and passes
 * it through a Parcel. The parcel constructor reads four strings and one int in exactly the order
 * writeToParcel writes them.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tip(
    @SerializedName("bigUrl")
    private val bigUrl: String = "",
    @SerializedName("descUrl")
    private val descUrl: String = "",
    @SerializedName("tipDesc")
    val tipDesc: String = "",
    @SerializedName("tipType")
    private val tipType: Int = 0,
    @SerializedName("tipUrl")
    val tipUrl: String = "",
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Tip> {
        override fun createFromParcel(parcel: Parcel): Tip {
            return Tip(parcel)
        }

        override fun newArray(size: Int): Array<Tip?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! assertions hold for parcels built by writeToParcel, since every string field is
     * non-null.
     */
    private constructor(parcel: Parcel) : this(
        bigUrl = parcel.readString()!!,
        descUrl = parcel.readString()!!,
        tipDesc = parcel.readString()!!,
        tipType = parcel.readInt(),
        tipUrl = parcel.readString()!!,
    )

    /**
     * This order (bigUrl, descUrl, tipDesc, tipType, tipUrl) must match the constructor's reads,
     * or fields shift into each other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bigUrl)
        parcel.writeString(descUrl)
        parcel.writeString(tipDesc)
        parcel.writeInt(tipType)
        parcel.writeString(tipUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
