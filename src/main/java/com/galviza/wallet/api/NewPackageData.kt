/*
 * Parcelable value holding three nullable strings that Gson fills from the matching JSON keys.
 * equals and hashCode compare all three fields. The order of Parcel writes must match the read
 * order in CREATOR, because Parcel fields are positional.
 */
package com.galviza.wallet.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewPackageData(
    @SerializedName("produceValue")
    val produceValue: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("productUrl")
    val productUrl: String? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPackageData) return false

        if (produceValue != other.produceValue) return false
        if (productName != other.productName) return false
        if (productUrl != other.productUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so an instance with all three
        // fields null hashes to 0 (31*0+0, then 31*0+0).
        var result = produceValue.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productUrl.hashCode()
        return result
    }

    /**
     * Writes produceValue, productName and productUrl in that order. Reordering here without
     * matching createFromParcel would swap the fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(produceValue)
        parcel.writeString(productName)
        parcel.writeString(productUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NewPackageData(produceValue=$produceValue, productName=$productName, productUrl=$productUrl)"
    }

    companion object CREATOR : Parcelable.Creator<NewPackageData> {
        override fun createFromParcel(parcel: Parcel): NewPackageData {
            return NewPackageData(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NewPackageData?> {
            return arrayOfNulls(size)
        }
    }
}
