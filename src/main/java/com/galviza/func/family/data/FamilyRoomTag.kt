/*
 * Holds a family room tag that can be listed and chosen as a selectable setting, and can be passed
 * through a Parcel. settingId and settingName expose the id as text and the display name;
 * isSelected is mutable. writeToParcel and FamilyRoomTagCreator must keep the same field order:
 * the id flag and value, five strings, then the selection flag.
 */
package com.galviza.func.family.data

import android.os.Parcel
import android.os.Parcelable
import app.data.model.SelectableSetting
import com.galviza.audiolive.common.data.IKeep

data class FamilyRoomTag(
    var id: Long? = null,
    var tagName: String? = null,
    var tagDisplayName: String? = null,
    var tagLog: String? = null,
    var colorStart: String? = null,
    var colorEnd: String? = null,

    override var isSelected: Boolean = false
) : IKeep, SelectableSetting, Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FamilyRoomTag> = FamilyRoomTagCreator()
    }

    /**
     * A null id gives a null settingId; an id of 42 gives "42".
     */
    override val settingId: String?
        get() = id?.toString()
    override val settingName: String?
        get() = tagDisplayName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id is written as flag 0 with no Long after it; otherwise flag 1 is followed by
        // the value.
        if (id == null) {
            dest.writeInt(0)
        }
        else {
            // presence flag followed by the value
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(tagName)
        dest.writeString(tagDisplayName)
        dest.writeString(tagLog)
        dest.writeString(colorStart)
        dest.writeString(colorEnd)

        // The Boolean is stored as an Int, with 1 for selected and 0 otherwise.
        dest.writeInt((if (isSelected) 1 else 0))

    }

    class FamilyRoomTagCreator : Parcelable.Creator<FamilyRoomTag> {
        override fun createFromParcel(source: Parcel): FamilyRoomTag {
            val value = source.readInt()
            // Only a zero flag means there is no id; any other value makes the next read a Long.
            val roomTagId = if (value == 0) null else source.readLong()

            val tagName = source.readString()
            val tagDisplayName = source.readString()
            val tagLog = source.readString()
            val colorStart = source.readString()
            val colorEnd = source.readString()

            val isSelected = source.readInt() != 0

            return FamilyRoomTag(
                roomTagId,
                tagName,
                tagDisplayName,
                tagLog,
                colorStart,
                colorEnd,
                isSelected
            )
        }

        override fun newArray(size: Int): Array<FamilyRoomTag?> {
            return arrayOfNulls(size)
        }
    }
}
