/*
 * Holds an image and link pair that Gson maps by JSON field name and that can pass through Android
 * Parcels.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class ImageLink(
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("link")
        val link: String? = null,
) : IKeep, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(link)
    }

    override fun describeContents(): Int = 0

    class ImageLinkCreator : Parcelable.Creator<ImageLink> {
        override fun createFromParcel(parcel: Parcel): ImageLink {
            // Reads image first and link second, matching the write order; changing either side
            // alone would swap the two values.
            return ImageLink(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Parcelable framework looks up by that
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageLink> = ImageLinkCreator()
    }
}
