/*
 * Holds five nullable strings, a tag URL, three colour strings and text, and moves them through a
 * Parcel. CREATOR delegates to the Parcel constructor, which reads the strings by position, so its
 * argument order must match the write order: tagUrl, startColor, endColor, borderColor, text.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class FamilyTag(
    var tagUrl: String? = null,
    var startColor: String? = null,
    var endColor: String? = null,
    var borderColor: String? = null,
    var text:String? = null,
):IKeep,Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FamilyTag> {
            override fun createFromParcel(source: Parcel) = FamilyTag(source)
            override fun newArray(size: Int): Array<FamilyTag?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagUrl)
        dest.writeString(startColor)
        dest.writeString(endColor)
        dest.writeString(borderColor)
        dest.writeString(text)
    }
}
