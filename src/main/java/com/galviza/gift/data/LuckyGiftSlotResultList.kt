/*
 * Holds one lucky-gift slot result, with each field mapped to a JSON key for Gson, and implements
 * Parcelable by hand so it can be passed between Android components.
 */
package com.galviza.gift.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LuckyGiftSlotResultList(
    @SerializedName("lotteryResult")
    val lotteryResult: Int = 0,
    @SerializedName("effectUrl")
    val effectUrl: String?=null,
    @SerializedName("toastMessage")
    val toastMessage: String?=null,
    @SerializedName("isBuff")
    val isBuff: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<LuckyGiftSlotResultList> {
                override fun createFromParcel(parcel: Parcel): LuckyGiftSlotResultList {
                    // Reads the fields in the same order that writeToParcel writes them (int,
                    // string, string, int), so changing either order corrupts the values read
                    // back.
                    return LuckyGiftSlotResultList(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<LuckyGiftSlotResultList?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lotteryResult)
        dest.writeString(effectUrl)
        dest.writeString(toastMessage)
        dest.writeInt(isBuff)
    }
}
