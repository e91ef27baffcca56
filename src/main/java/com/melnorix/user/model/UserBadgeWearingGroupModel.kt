/*
 * Groups worn badges under one badgeRating value and writes the group to a Parcel as the rating,
 * the item count, then each BadgeSimpleData through writeParcelable. createFromParcel reads the
 * same three parts in that order. equals compares the rating and then the items position by
 * position, logging on every call.
 */
package com.melnorix.user.model

import android.os.Parcel
import android.os.Parcelable
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.badge.BadgeSimpleData

data class UserBadgeWearingGroupModel(var badgeRating: Int = 0, var items: List<BadgeSimpleData>) : IKeep, Parcelable {

    override fun hashCode(): Int {
        var result = badgeRating
        // List.hashCode combines element hashes in order, so groups that are equal under equals
        // below share a hash.
        result = 31 * result + items.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UserBadgeWearingGroupModel(badgeRating=$badgeRating, items=$items)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.badgeRating)
        parcel.writeInt(this.items.size)
        this.items.forEach {
            // writeParcelable stores each item's class name with it, which readParcelable uses to
            // find the creator.
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserBadgeWearingGroupModel> {
        /**
         * The first readInt is the rating, because Kotlin evaluates arguments left to right. The
         * count is read once when the range is built, and then that many items are read.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UserBadgeWearingGroupModel {
            // Null entries are kept as read, like the parcel wrote them
            val result = UserBadgeWearingGroupModel(parcel.readInt(), items = ArrayList<BadgeSimpleData?>().apply { for (index in 0 until parcel.readInt()) {
                add(
                    parcel.readParcelable(UserBadgeWearingGroupModel::class.java.classLoader)
                ) } } as List<BadgeSimpleData>)
            return result;
        }

        override fun newArray(size: Int): Array<UserBadgeWearingGroupModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun equals(other: Any?): Boolean {
        // Logs once per comparison, even when other is not this type.
        Log.d("BadgeWearing","UserBadgeWearingGroupModel equals badgeRating="+badgeRating)
        if (other !is UserBadgeWearingGroupModel) {
            return false
        }
        if (other.badgeRating != this.badgeRating) {
            return false
        }
        if (other.items.size != this.items.size) {
            return false
        }
        for (index in 0 until this.items.size) {
            // Stops at the first differing index and logs that index.
            if (other.items[index] != this.items[index]) {
                Log.d("BadgeWearing","UserBadgeWearingGroupModel not equals items="+index)
                return false
            }
        }
        return true
    }
}
