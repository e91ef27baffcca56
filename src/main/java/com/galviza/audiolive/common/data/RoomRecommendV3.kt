/*
 * Describes one recommended room, mapped from JSON by Gson field names, with a nested dummy avatar
 * and a list of on-mic users, and copies it through an Android Parcel. Each nullable number or
 * object is written as a 0/1 presence flag followed by its value. The nested types write
 * themselves into the same parcel. For that reason createFromParcel must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoomRecommendV3(
    @SerializedName("roomName")
    val roomName: String? = null,
    @SerializedName("roomStatus")
    val roomStatus: Int? = -1,
    @SerializedName("roomViewId")
    val roomViewId: String? = null,
    @SerializedName("dummyAvatar")
    val dummyAvatar: RoomRecommendV3DummyAvatar? = null,
    @SerializedName("roomId")
    val roomId: Long? = 0,
    @SerializedName("roomUserOnlineNum")
    val roomUserOnlineNum: Int? = 0,
    @SerializedName("micUsers")
    val micUsers: List<RoomRecommendV3MicUser>? = null,
    @SerializedName("manualScore")
    val manualScore: Int? = 0,
    @SerializedName("systemScore")
    val systemScore: Int? = 0
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomName)
        // writeInt cannot take null, so the flag carries the null. For example, roomStatus = null
        // writes only 0, while 5 writes 1 and then 5.
        if (roomStatus == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(roomStatus) }
        parcel.writeString(roomViewId)
        if (dummyAvatar == null) parcel.writeInt(0) else { parcel.writeInt(1); dummyAvatar.writeToParcel(parcel,flags)}
        if (roomId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(roomId) }
        if (roomUserOnlineNum == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(roomUserOnlineNum) }
        // The list is written as a flag, then a count, then each user's fields back to back. An
        // empty list writes 1 then 0 and reads back as an empty list, not null.
        if (micUsers == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(micUsers.size); micUsers.forEach { it.writeToParcel(parcel,flags) }}
        if (manualScore == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(manualScore) }
        if(systemScore == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(systemScore) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomRecommendV3> {
        override fun createFromParcel(parcel: Parcel): RoomRecommendV3 {
            return RoomRecommendV3(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RoomRecommendV3DummyAvatar.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<RoomRecommendV3MicUser>().also { list -> repeat(parcel.readInt()) { list.add(RoomRecommendV3MicUser.CREATOR.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoomRecommendV3?> {
            return arrayOfNulls(size)
        }
    }
}
