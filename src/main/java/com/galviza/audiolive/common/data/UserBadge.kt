/*
 * Describes one user badge with nullable text fields and an optional equip status, and lets it
 * pass through a Parcel. Strings are written as they are, nulls included. equipStatus goes out as
 * a presence flag followed by its value, and the private constructor reads everything back in the
 * same order.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

data class UserBadge(
    val badgeId: String? = null,
    val badgeTypeName: String? = null,
    val badgeName: String? = null,
    val imgUrl: String? = null,
    val equipStatus: Int? = null,
    val isLevelBadge: String? = null,
    val conditionText: String? = null,
) : IKeep, Parcelable {

    companion object CREATOR : Parcelable.Creator<UserBadge> {
        override fun createFromParcel(parcel: Parcel): UserBadge {
            return UserBadge(parcel)
        }

        override fun newArray(size: Int): Array<UserBadge?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments are positional, so their order must match the declared fields and writeToParcel's
     * writes. The fifth argument is equipStatus, read after its 0/1 flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badgeId)
        parcel.writeString(badgeTypeName)
        parcel.writeString(badgeName)
        parcel.writeString(imgUrl)
        // Writes 1 and the value when equipStatus is set, or only 0 when it is null.
        equipStatus?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(isLevelBadge)
        parcel.writeString(conditionText)
    }

    override fun describeContents(): Int {
        return 0
    }
}
