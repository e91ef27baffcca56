/*
 * Holds one on-mic user's id and avatar as Gson-mapped strings and parcels them as two strings in
 * that order. No presence flags are needed because writeString already carries nulls.
 * RoomRecommendV3 writes and reads a run of these back to back.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoomRecommendV3MicUser(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomRecommendV3MicUser> {
        override fun createFromParcel(parcel: Parcel): RoomRecommendV3MicUser {
            return RoomRecommendV3MicUser(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RoomRecommendV3MicUser?> {
            return arrayOfNulls(size)
        }
    }
}
