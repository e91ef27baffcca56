/*
 * Pairs a dummy id with an avatar string, filled from JSON by Gson. It writes a 0/1 flag, then the
 * id when present, then the avatar. RoomRecommendV3 embeds this layout inside its own parcel, so
 * the order here decides what it must read.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoomRecommendV3DummyAvatar(
    @SerializedName("dummyId")
    val dummyId: Int? = 0,
    @SerializedName("avatar")
    val avatar: String? = null
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dummyId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(dummyId) }
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomRecommendV3DummyAvatar> {
        override fun createFromParcel(parcel: Parcel): RoomRecommendV3DummyAvatar {
            return RoomRecommendV3DummyAvatar(
                if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RoomRecommendV3DummyAvatar?> {
            return arrayOfNulls(size)
        }
    }
}
