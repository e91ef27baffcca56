/*
 * Holds one room theme's id, name, background image, background SVGA, font color and a selection
 * flag, and offers the id and name through SelectableSetting for a selectable list. writeToParcel
 * and CREATOR.createFromParcel share one field order, so adding or moving a field means editing
 * both. equals and hashCode take every field into account, including isSelected.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import app.data.model.SelectableSetting

data class RoomTheme(
    var id: Long? = null,
    var themeName: String? = null,
    var backgroundImage: String? = null,
    var backgroundSvga: String? = null,
    var fontColor: String? = null,
    override var isSelected: Boolean = false,
) : IKeep, SelectableSetting,Parcelable{
    /**
     * The Long id as text, e.g. 5 gives "5"; no id gives null.
     */
    override val settingId: String?
        get() = id?.toString()
    /**
     * The list label is themeName.
     */
    override val settingName: String?
        get() = themeName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the id is present
        val id = id
        // A zero flag with no long follows for a missing id; id 5 writes 1 then 5.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // The four strings go in constructor order; nulls round-trip as null.
        dest.writeString(themeName)
        dest.writeString(backgroundImage)
        dest.writeString(backgroundSvga)
        dest.writeString(fontColor)
        // Selection is stored as an int and read back as true for any non-zero value.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomTheme> {
        override fun createFromParcel(parcel: Parcel): RoomTheme {
            // The long is read only after a non-zero flag, matching writeToParcel, then four
            // strings and the selection int in the same order.
            return RoomTheme(
                parcel.readInt()?.takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RoomTheme?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two themes that differ only in isSelected are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomTheme) return false

        if (id != other.id) return false
        if (themeName != other.themeName) return false
        if (backgroundImage != other.backgroundImage) return false
        if (backgroundSvga != other.backgroundSvga) return false
        if (fontColor != other.fontColor) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Uses the same fields as equals with multiplier 31 and 0 for null, so toggling selection also
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (themeName?.hashCode() ?: 0)
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (backgroundSvga?.hashCode() ?: 0)
        result = 31 * result + (fontColor?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }

}
