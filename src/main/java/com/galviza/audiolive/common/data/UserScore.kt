/*
 * Pairs a user id with an optional score and parcels them as a string, a presence int, and the
 * long only when it is present.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

data class UserScore(
    var userId: String? = null,
    var score: Long? = null,
) : IKeep, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // Copying the var into a local val lets the null check smart-cast it; score = 42 writes 1
        // then 42, while null writes only 0.
        val score = score
        if (score == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserScore> {
        override fun createFromParcel(parcel: Parcel): UserScore {
            return UserScore(parcel)
        }

        override fun newArray(size: Int): Array<UserScore?> {
            return arrayOfNulls(size)
        }
    }
}
