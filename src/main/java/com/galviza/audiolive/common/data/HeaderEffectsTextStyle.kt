/*
 * Describes a text style's content, font size and colour, read through Gson field names and passed
 * between Android components as a Parcelable.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HeaderEffectsTextStyle(
    @SerializedName("content")
    val content: String?,
    @SerializedName("fontSize")
    val fontSize: Int = 18,
    @SerializedName("fontColor")
    val fontColor: String?
) : IKeep, Parcelable {
    /**
     * Reads the values in the same order that writeToParcel writes them (string, int, string); if
     * one order changes without the other, the parcel is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(fontSize)
        parcel.writeString(fontColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this companion by the name CREATOR when it rebuilds instances
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<HeaderEffectsTextStyle> {
        override fun createFromParcel(parcel: Parcel): HeaderEffectsTextStyle {
            return HeaderEffectsTextStyle(parcel)
        }

        override fun newArray(size: Int): Array<HeaderEffectsTextStyle?> {
            return arrayOfNulls(size)
        }
    }
}
