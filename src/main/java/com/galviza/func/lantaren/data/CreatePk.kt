/*
 * Carries the settings for starting a PK between a red and a blue side and flattens them into an
 * Android Parcel. The settings are an int list and a user-id list for each side, a rule, a time
 * config, an included-red value, punishment text and a room system id. writeToParcel and
 * CreatePkCreator.createFromParcel must visit the fields in the same order with the same encoding.
 * Nullable int lists and numbers get an int presence flag (0 for null, 1 otherwise) before their
 * data. String lists and the punishment string rely on Parcel's own null handling.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable

import com.galviza.audiolive.common.data.IKeep

data class CreatePk(
    @JvmField
    var redList: List<Int>? = null,
    @JvmField
    var blueList: List<Int>? = null,
    @JvmField
    var redUserList: List<String>? = null,
    @JvmField
    var blueUserList: List<String>? = null,
    @JvmField
    var pkRule: Int? = null,
    @JvmField
    var timeConfig: Long? = null,
    @JvmField
    var includedRed: Int? = null,
    @JvmField
    var pkPunishment: String? = null,
    @JvmField
    var roomSystemId: Long? = null,
):IKeep, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePk> = CreatePkCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // lists: presence flag, size, then elements
        val red = redList
        if (red == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(red.size)
            val iterator: Iterator<*> = red.iterator()
            while (iterator.hasNext()) {
                val value = iterator.next() as Int
                parcel.writeInt(value)
            }
        }
        val blue = blueList
        if (blue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(blue.size)
            val iterator: Iterator<*> = blue.iterator()
            while (iterator.hasNext()) {
                val value = iterator.next() as Int
                parcel.writeInt(value)
            }
        }
        // Parcel stores its own null marker inside each string list, so no presence flag is
        // written here, and the reader matches this with createStringArrayList.
        parcel.writeStringList(redUserList)
        parcel.writeStringList(blueUserList)
        // Scalars use the same flag-then-value pattern. pkRule and includedRed go out as ints and
        // timeConfig and roomSystemId as longs, and the reader must use the same widths.
        val rule = pkRule
        if (rule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rule)
        }
        val time = timeConfig
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(time)
        }
        val included = includedRed
        if (included == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(included)
        }
        parcel.writeString(pkPunishment)
        val systemId = roomSystemId
        if (systemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(systemId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class CreatePkCreator : Parcelable.Creator<CreatePk> {
        /**
         * Reads back in exactly the write order, because one mismatched read would shift every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): CreatePk {
            var listRedList: ArrayList<Int>? = null
            var listBlueList: ArrayList<Int>? = null
            // A flag of 0 leaves the list null and reads no size. Otherwise the size presizes the
            // ArrayList, and that many ints follow.
            if (parcel.readInt() != 0) {
                val redLst_size = parcel.readInt()
                listRedList = ArrayList<Int>(redLst_size)
                for (i in 0 until redLst_size) {
                    listRedList.add(parcel.readInt())
                }
            }

            if (parcel.readInt() != 0) {
                val blueLst_size = parcel.readInt()
                listBlueList = ArrayList<Int>(blueLst_size)
                for (i in 0 until blueLst_size) {
                    listBlueList!!.add(parcel.readInt())
                }
            }

            // Named arguments are evaluated in the order written, which matches the write order,
            // so reordering them would break decoding.
            return CreatePk(
                redList = listRedList,
                blueList = listBlueList,
                redUserList = parcel.createStringArrayList(),
                blueUserList = parcel.createStringArrayList(),
                pkRule = if (parcel.readInt() == 0) null else parcel.readInt(),
                timeConfig = if (parcel.readInt() == 0) null else parcel.readLong(),
                includedRed = if (parcel.readInt() == 0) null else parcel.readInt(),
                pkPunishment = parcel.readString(),
                roomSystemId = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Builds an array for the Parcelable machinery, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<CreatePk?> {
            return arrayOfNulls<CreatePk>(size)
        }
    }

}
