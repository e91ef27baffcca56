/*
 * Holds the name, description and links of an aristocracy entry, parsed by Gson through the
 * SerializedName keys. It can also be passed between Android components as a Parcelable.
 */
package com.galviza.wallet.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class AristocracyDetail(
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("jumpUrl")
    val jumpUrl: String? = null

): IKeep, Parcelable {

    /**
     * These fields are declared in the body, so data-class equals and copy ignore them.
     * writeToParcel does not write them either, which leaves both null on an instance rebuilt by
     * CREATOR.
     */
    var customer: Customer? = null
    var welfare: Welfare? = null

    /**
     * The write order must match the four readString calls in createFromParcel, which pass the
     * values positionally to the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(jumpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AristocracyDetail> {
        override fun createFromParcel(parcel: Parcel): AristocracyDetail {
            return AristocracyDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AristocracyDetail?> {
            return arrayOfNulls(size)
        }
    }
}
