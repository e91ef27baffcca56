/*
 * A selectable PK duration with a numeric id and a name, exposed through PkSelectItem and passable
 * through a Parcel; the write order and the read order must match field for field.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class PkDuration(
    @JvmField var id: Long? = null,
    @JvmField var name: String? = null,
    override var isSelected: Boolean = false,
) : IKeep, Parcelable, PkSelectItem {
    /**
     * The selection id is the decimal text of id, or null when id is unset.
     */
    override val selectId: String?
        get() = id?.toString()

    override val selectName: String?
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = this.id
        // A 0/1 flag is written first so that a null id can be told apart on reading; for example,
        // id 42 writes 1 and then 42.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(name)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PkDuration> {
        override fun createFromParcel(parcel: Parcel): PkDuration {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            return PkDuration(
                id = id,
                name = parcel.readString(),
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PkDuration?> {
            return arrayOfNulls(size)
        }
    }
}
