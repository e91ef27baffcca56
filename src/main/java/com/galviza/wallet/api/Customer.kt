/*
 * Holds one customer entry whose fields Gson maps by the SerializedName keys, and parcels it by
 * hand: writeToParcel and CREATOR must handle the six constructor fields in the same order.
 */
package com.galviza.wallet.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("actionUrl")
    val actionUrl: String?,
    @SerializedName("buttonText")
    private val buttonText: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("jumpUrl")
    val jumpUrl: String?
):Parcelable {

    /**
     * This field is not written to the parcel, so a copy made through CREATOR starts with enabled
     * false.
     */
    var enabled: Boolean = false

    /**
     * Every field starts as null.
     */
    constructor() : this(null, null, null, null, null, null)

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(actionUrl)
        parcel.writeString(buttonText)
        parcel.writeString(desc)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(jumpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            // Reads the strings back in constructor order, which matches the write order in
            // writeToParcel.
            return Customer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Customer?> {
            // Each array slot starts as null.
            return arrayOfNulls(size)
        }
    }


}
