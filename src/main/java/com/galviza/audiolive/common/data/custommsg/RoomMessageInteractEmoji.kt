/*
 * Holds one interact emoji's state and makes it Parcelable by hand. writeToParcel writes the
 * fields in a fixed order and createFromParcel reads them back in that same order, so the two must
 * change together. The nullable userId and result are each preceded by a 0/1 presence flag.
 */
package com.galviza.audiolive.common.data.custommsg

import android.os.Parcel
import android.os.Parcelable

import com.galviza.audiolive.common.data.IKeep

data class RoomMessageInteractEmoji(
    var userId: Long? = null,
    var interactType: Int = -1,
    var status: Int = 1,
    var result: List<Int>?,
    var countdown: Long = 0L
) : IKeep, Parcelable {
    companion object CREATOR : Parcelable.Creator<RoomMessageInteractEmoji> {
        override fun createFromParcel(parcel: Parcel): RoomMessageInteractEmoji {
            // Kotlin evaluates arguments left to right, so these reads follow the write order. A
            // null result takes one int (0), while the list [2, 5] is written as 1, 2, 2, 5.
            return RoomMessageInteractEmoji(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                // presence flag, then size, then each element
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RoomMessageInteractEmoji?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val userId = this.userId
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId)
        }
        dest.writeInt(interactType)
        dest.writeInt(status)
        val result = this.result
        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writing the size before the elements tells the reader how many ints belong to the
            // list.
            dest.writeInt(result.size)
            for (value in result) {
                dest.writeInt(value)
            }
        }
        dest.writeLong(countdown)
    }
}
