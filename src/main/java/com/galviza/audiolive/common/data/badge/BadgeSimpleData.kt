/*
 * Holds one badge's display and rating fields and passes it between Android components as a
 * Parcelable. writeToParcel writes the nine fields in constructor order, and
 * BadgeSimpleDataCreator reads them back in that same order, so the two lists must always change
 * together. Equality and hashing cover every field except oldBadge.
 */
package com.galviza.audiolive.common.data.badge

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class BadgeSimpleData(
    var badgeId : String ?= null,
    var badgeName : String?= null,
    var wear : Boolean = false,
    var imgUrl : String?= null,
    var iconUrl : String?=null,
    var badgeRating : Int = 0,
    var points : Int = 0,
    var order : Int = 0,
    var oldBadge : Boolean = false,
    ) :
    IKeep, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeSimpleData> = BadgeSimpleDataCreator()

    }

    class BadgeSimpleDataCreator : Parcelable.Creator<BadgeSimpleData> {
        override fun createFromParcel(source: Parcel): BadgeSimpleData {
            // The reads map onto constructor parameters by position. Booleans arrive as ints, and
            // any nonzero value becomes true.
            return BadgeSimpleData(
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BadgeSimpleData?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // oldBadge is left out here and in hashCode, so two badges that differ only in that flag
        // compare equal and hash alike.
        if (other !is BadgeSimpleData) return false
        return badgeId == other.badgeId &&
                badgeName == other.badgeName &&
                wear == other.wear &&
                imgUrl == other.imgUrl &&
                iconUrl == other.iconUrl &&
                badgeRating == other.badgeRating &&
                points == other.points &&
                order == other.order
    }

    override fun hashCode(): Int {
        var result = badgeId?.hashCode() ?: 0
        result = 31 * result + (badgeName?.hashCode() ?: 0)
        result = 31 * result + wear.hashCode()
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + badgeRating
        result = 31 * result + points
        result = 31 * result + order
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(badgeId)
            writeString(badgeName)
            // The flag is stored as an int to match the != 0 test in createFromParcel.
            writeInt(if (wear) 1 else 0)
            writeString(imgUrl)
            writeString(iconUrl)
            writeInt(badgeRating)
            writeInt(points)
            writeInt(order)
            writeInt(if (oldBadge) 1 else 0)
        }
    }
}
