/*
 * Describes one room in a battle, with its ids, name, cover, score and color, and parcels the
 * fields by hand.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class RoomBattleInfo(
        // 房间系统ID
        var roomSystemId: Long? = null,
        // 房间号
        var roomId: String? = null,
        // 房间名
        var roomName: String? = null,
        // 房间封面
        var roomCover: String? = null,
        var battleValue: Long = 0,
        var roomColor: String? = null
) : IKeep, Parcelable {
    /**
     * Fields must be read in the same order writeToParcel writes them; reordering either side
     * misaligns every later field.
     */
    constructor(parcel: Parcel) : this() {
        // A null id stays null, because writeValue records the null.
        roomSystemId = parcel.readValue(Long::class.java.classLoader) as? Long
        roomId = parcel.readString()
        roomName = parcel.readString()
        roomCover = parcel.readString()
        // writeToParcel always writes a non-null Long here, so this cast holds for parcels made by
        // this class.
        battleValue = parcel.readValue(Long::class.java.classLoader) as Long
        roomColor = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(roomSystemId)
        parcel.writeString(roomId)
        parcel.writeString(roomName)
        parcel.writeString(roomCover)
        // battleValue is written with writeValue, so the reader must use readValue to match.
        parcel.writeValue(battleValue)
        parcel.writeString(roomColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomBattleInfo> {
        override fun createFromParcel(parcel: Parcel): RoomBattleInfo {
            return RoomBattleInfo(parcel)
        }

        override fun newArray(size: Int): Array<RoomBattleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
