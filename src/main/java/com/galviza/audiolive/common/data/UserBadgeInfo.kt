/*
 * Carries a nickname, an avatar string and an optional list of badges, and flattens them into an
 * Android Parcel so they can pass between components. writeToParcel and the Parcel constructor
 * must keep the same field order: two strings, then the badge list marker. CREATOR is what the
 * platform calls to rebuild an instance.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

data class UserBadgeInfo(
    val nickName:String? = null ,
    val headAvatar:String? = null ,
    val badgeList:List<UserBadge>? = null,
):IKeep , Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // presence flag, then element count, then each badge
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // An empty list is written as flag 1 and count 0, so it reads back as an empty list,
            // not null.
            val badges = ArrayList<UserBadge>(size)
            for (index in 0 until size) {
                badges.add(UserBadge.CREATOR.createFromParcel(parcel))
            }
            badges
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickName)
        parcel.writeString(headAvatar)
        val badgeList = badgeList
        if (badgeList == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(badgeList.size)
        for (badge in badgeList) {
            badge.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBadgeInfo> {
        override fun createFromParcel(parcel: Parcel): UserBadgeInfo {
            return UserBadgeInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserBadgeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
