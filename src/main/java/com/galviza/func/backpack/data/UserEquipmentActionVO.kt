/*
 * Pairs one optional Equipment with an optional list of Equipment and moves both through an
 * Android Parcel by hand. writeToParcel puts an int flag before each field (0 for null, 1
 * otherwise) and the list's size before its elements. The creator reads the same sequence back in
 * the same order, so the two must change together.
 */
package com.galviza.func.backpack.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class UserEquipmentActionVO(
    var userEquipmentActionVo: Equipment? = null,
    var availableVOList: List<Equipment>? = null
) : IKeep, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEquipmentActionVO> = UserEquipmentActionVOCreator()
    }

    /**
     * True only when the single item is null and the list is null or has no elements.
     */
    fun isEmpty(): Boolean = userEquipmentActionVo == null && availableVOList.isNullOrEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (userEquipmentActionVo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userEquipmentActionVo!!.writeToParcel(dest, flags)
        }

        if (availableVOList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size goes before the elements so the reader knows how many to read; a list of 2
            // writes 1, 2, then two Equipment records.
            dest.writeInt(availableVOList!!.size)
            availableVOList!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0

    class UserEquipmentActionVOCreator: Parcelable.Creator<UserEquipmentActionVO> {
        override fun createFromParcel(parcel: Parcel): UserEquipmentActionVO {
            val userEquipmentActionVo: Equipment?
            if (parcel.readInt() == 0) {
                userEquipmentActionVo = null
            } else {
                userEquipmentActionVo =
                    Equipment.CREATOR.createFromParcel(parcel)
            }
            var availableVOList: MutableList<Equipment>? = null
            // A nonzero flag means a list follows, so a written empty list comes back empty, not
            // null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                availableVOList = ArrayList(size)
                repeat(size) {
                    availableVOList.add(Equipment.CREATOR.createFromParcel(parcel))
                }
            }
            return UserEquipmentActionVO(userEquipmentActionVo, availableVOList)
        }

        override fun newArray(size: Int): Array<UserEquipmentActionVO?> {
            return arrayOfNulls(size)
        }
    }
}
