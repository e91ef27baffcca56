/*
 * Holds one optional badge plus an optional list of badges and writes both to a Parcel, each
 * behind its own presence flag. The constructor reads exactly what writeToParcel writes: a flag
 * and a badge record, then a flag, a count and the badge records. A list of two badges with no
 * single badge gives 0, 1, 2, then two records.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

data class UserBadgeList(
    val badgeInfoVO: UserBadge? = null,
    val list: List<UserBadge>? = null
):IKeep , Parcelable {
    /**
     * The first argument reads the single-badge flag; when it is 0 no badge record follows, so the
     * next int read is the list flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UserBadge.CREATOR.createFromParcel(parcel),
        // presence flag, then element count, then each badge
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val badges = ArrayList<UserBadge>(size)
            for (index in 0 until size) {
                badges.add(UserBadge.CREATOR.createFromParcel(parcel))
            }
            badges
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val badgeInfoVO = badgeInfoVO
        if (badgeInfoVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badgeInfoVO.writeToParcel(parcel, flags)
        }
        val list = list
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (badge in list) {
            badge.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBadgeList> {
        override fun createFromParcel(parcel: Parcel): UserBadgeList {
            return UserBadgeList(parcel)
        }

        override fun newArray(size: Int): Array<UserBadgeList?> {
            return arrayOfNulls(size)
        }
    }
}
