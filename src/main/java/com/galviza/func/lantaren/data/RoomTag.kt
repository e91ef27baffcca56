/*
 * Holds one room tag's id, names, log string, two color strings and a selection flag, and exposes
 * the id and display name through SelectableSetting so the tag can appear in a selectable list. It
 * can pass through a Parcel: writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * equals and hashCode cover every field, isSelected included.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import app.data.model.SelectableSetting

data class RoomTag(
    var id: Long? = null,
    var tagName: String? = null,
    var tagDisplayName: String? = null,
    var tagLog: String? = null,
    var colorStart: String? = null,
    var colorEnd: String? = null,
    override var isSelected: Boolean = false,
) : IKeep,SelectableSetting,Parcelable{
    /**
     * The id becomes decimal text, e.g. 42 gives "42"; a missing id gives null.
     */
    override val settingId: String?
        get() = id?.toString()
    /**
     * The list label comes from tagDisplayName, not tagName.
     */
    override val settingName: String?
        get() = tagDisplayName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the id is present
        val id = id
        // With no id only the flag is written, so the reader must check it before reading a long;
        // id 7 writes 1 and then 7.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // writeString accepts null and readString returns it as null, so empty fields survive the
        // round trip.
        dest.writeString(tagName)
        dest.writeString(tagDisplayName)
        dest.writeString(tagLog)
        dest.writeString(colorStart)
        dest.writeString(colorEnd)
        // Written last as an int because Parcel is read here through readInt, where any non-zero
        // value means selected.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomTag> {
        override fun createFromParcel(parcel: Parcel): RoomTag {
            // Reads in write order: the flag, the long only when the flag is non-zero, five
            // strings, then the selection int; reordering shifts every later field.
            return RoomTag(
                parcel.readInt()?.takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RoomTag?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Because isSelected is compared, selecting a tag makes it unequal to an otherwise identical
     * unselected copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomTag) return false

        if (id != other.id) return false
        if (tagName != other.tagName) return false
        if (tagDisplayName != other.tagDisplayName) return false
        if (tagLog != other.tagLog) return false
        if (colorStart != other.colorStart) return false
        if (colorEnd != other.colorEnd) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Folds each field in with multiplier 31 and null as 0, matching equals; changing any var,
     * selection included, changes the hash, so a tag changed while inside a HashSet is no longer
     * found there.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (tagName?.hashCode() ?: 0)
        result = 31 * result + (tagDisplayName?.hashCode() ?: 0)
        result = 31 * result + (tagLog?.hashCode() ?: 0)
        result = 31 * result + (colorStart?.hashCode() ?: 0)
        result = 31 * result + (colorEnd?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }


}
