/*
 * Describes a followed user by avatar, room id, room tag and user id, mapped from JSON by the Gson
 * names and copied through a Parcel. The nested RoomTag is flattened into the same parcel behind a
 * presence int, so writeToParcel and CREATOR must keep the order headAvatar, roomSystemId, flag
 * with tag, userId.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FollowingUsersInfo(
    @SerializedName("headAvatar")
    val headAvatar: String?,
    @SerializedName("roomSystemId")
    val roomSystemId: String?,
    @SerializedName("roomTag")
    val roomTag: RoomTag?,
    @SerializedName("userId")
    val userId: String?
):Parcelable{
    /**
     * Gives an instance with all four fields null.
     */
    constructor():this(
        null,
        null,
        null,
        null
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FollowingUsersInfo> {
            override fun createFromParcel(source: Parcel) =
                FollowingUsersInfo(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() !=0 ) RoomTag.CREATOR.createFromParcel(source) else null,
                    source.readString()
                )

            override fun newArray(size: Int): Array<FollowingUsersInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headAvatar)
        dest.writeString(roomSystemId)
        // Because roomTag is a val, the null check smart-casts it, so no !! is needed in the else
        // branch.
        if (roomTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roomTag.writeToParcel(dest, flags)
        }
        dest.writeString(userId)
    }
}
