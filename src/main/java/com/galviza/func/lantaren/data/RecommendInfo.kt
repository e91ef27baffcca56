/*
 * Carries one recommendation entry that Gson fills from JSON keys of the same names, and copies
 * all five strings to and from a Parcel in declaration order.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendInfo(
    @SerializedName("backgroundColor")
    private val backgroundColor: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence flags are needed because writeString and readString carry null themselves, but
     * createFromParcel must read the strings in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        dest.writeString(id)
        dest.writeString(image)
        dest.writeString(link)
        dest.writeString(name)
    }

    class RecommendInfoCreator : Parcelable.Creator<RecommendInfo> {
        /**
         * backgroundColor is private, so it is restored by passing it by name to the constructor,
         * which is how it survives the Parcel round trip.
         */
        override fun createFromParcel(source: Parcel): RecommendInfo {
            return RecommendInfo(
                backgroundColor = source.readString(),
                id = source.readString(),
                image = source.readString(),
                link = source.readString(),
                name = source.readString(),
            )
        }

        override fun newArray(size: Int): Array<RecommendInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendInfo> = RecommendInfoCreator()
    }
}
