/*
 * Holds one backpack tab's type code and its names in English, Arabic and the current language,
 * and writes them to a Parcel by hand. writeToParcel and CREATOR.createFromParcel must use the
 * same field order. The nullable tagType goes first, as a presence flag followed by its value.
 */
package com.galviza.func.backpack.data

import android.os.Parcel
import android.os.Parcelable

import com.galviza.audiolive.common.data.IKeep

data class BackpackTab(var tagType: Int? = null, //标签类型
                       var tagTypeNameEn: String? = null, //标签（英文）
                       var tagTypeNameAr: String? = null, //标签（阿拉伯语）
                       var tagTypeName: String? = null) //标签（当前语言）
    : IKeep, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val tagType = this.tagType
        // Writes a flag and then the value. For tagType 3 it writes 1, then 3; for null it writes
        // only 0. createFromParcel reads the flag and reads a second int only when the flag is
        // non-zero.
        if (tagType == null) dest.writeInt(0) else {dest.writeInt(1); dest.writeInt(tagType)}
        dest.writeString(tagTypeNameEn)
        dest.writeString(tagTypeNameAr)
        dest.writeString(tagTypeName)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so the content flags are zero.
        return 0
    }

    override fun toString(): String = "BackpackTab(tagType=$tagType, tagTypeNameEn=$tagTypeNameEn, tagTypeNameAr=$tagTypeNameAr, tagTypeName=$tagTypeName)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BackpackTab> {
            override fun createFromParcel(parcel: Parcel): BackpackTab {
                return BackpackTab(
                    if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<BackpackTab?> {
                // Returns an array of the requested size filled with nulls, for reading typed
                // arrays.
                return arrayOfNulls(size)
            }
        }
    }
}
