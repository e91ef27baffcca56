/*
 * Describes one equipment item by id, image URL and name, and passes it through a Parcel. The
 * nullable Int id is written behind a presence flag, because a Parcel int cannot hold null. The
 * two strings are written directly.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

data class Equipment(
    val equipmentId: Int? = null,  //装备id
    val equipmentUrl: String? = null,  //装备图片url
    val equipmentName: String? = null //装备名字
) : IKeep, Parcelable {

    /**
     * For example, id 7 writes 1 and then 7, while a null id writes a single 0. createFromParcel
     * depends on this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 表示 null，1 后跟具体值
        val equipmentId = this.equipmentId
        if (equipmentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(equipmentId)
        }
        dest.writeString(equipmentUrl)
        dest.writeString(equipmentName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Equipment) return false

        if (equipmentId != other.equipmentId) return false
        if (equipmentUrl != other.equipmentUrl) return false
        if (equipmentName != other.equipmentName) return false

        return true
    }

    override fun hashCode(): Int {
        // The id itself seeds the hash, with null counting as 0, so a null id and an id of 0 give
        // the same starting value.
        var result = equipmentId ?: 0
        result = 31 * result + (equipmentUrl?.hashCode() ?: 0)
        result = 31 * result + (equipmentName?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<Equipment> {
        /**
         * The flag is read first, and the id is read only when the flag is nonzero. The two
         * strings follow in write order.
         */
        override fun createFromParcel(parcel: Parcel): Equipment {
            return Equipment(
                equipmentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                equipmentUrl = parcel.readString(),
                equipmentName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Equipment?> {
            return arrayOfNulls(size)
        }
    }
}
