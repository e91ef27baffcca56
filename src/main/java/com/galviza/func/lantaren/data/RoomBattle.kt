/*
 * Wraps a list of room battle entries and parcels it by hand, leaving each entry's fields to
 * RoomBattleInfo's own parcel code.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class RoomBattle(
        // 房间列表
        val roomBattleInfo: List<RoomBattleInfo>? = null
) : IKeep, Parcelable {
    /**
     * Reads back the list written by writeToParcel; a null list written there comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(RoomBattleInfo.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(roomBattleInfo)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Android looks up this CREATOR field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RoomBattle> {
        override fun createFromParcel(parcel: Parcel): RoomBattle {
            return RoomBattle(parcel)
        }

        override fun newArray(size: Int): Array<RoomBattle?> {
            return arrayOfNulls(size)
        }
    }
}
