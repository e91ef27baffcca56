/*
 * Carries one badge level's display and unlock data and moves it between Android components
 * through a Parcel. writeToParcel and ParcelCreator.createFromParcel must handle the same fields
 * in the same order, because a Parcel is read back in sequence. The nullable Int is sent as a
 * presence flag followed by its value. The companion maps a rating constant to its drawable.
 */
package com.galviza.audiolive.common.data.badge

import android.os.Parcel
import android.os.Parcelable
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.IKeep

data class BadgeLevelDetailData(
    var level: Int = 0,
    var iconUrl: String? = null,
    var imgUrl: String? = null,
    var badgeRating: Int = 0,
    var points: Int = 0,
    var unlocked: Boolean = false,
    var unlockTime: String? = null,
    var unlockCondition: Int? = null,
    var condition : String? = null
) : IKeep, Parcelable {

    companion object {
        const val BADGE_LEVEL_None = 0
        const val BADGE_LEVEL_C = 1
        const val BADGE_LEVEL_B = 2
        const val BADGE_LEVEL_A = 3
        const val BADGE_LEVEL_S = 4

        @JvmField
        val CREATOR: Parcelable.Creator<BadgeLevelDetailData> = ParcelCreator()

        /** Drawable for a badge rating, or 0 when the rating has no icon. */
        fun iconForRating(uploadRating: Int): Int {
            // Stays 0 for BADGE_LEVEL_None and for any unmatched value, so a rating of 5 gets no
            // icon.
            var resIdBadge = 0
            when (uploadRating) {
                BADGE_LEVEL_C -> resIdBadge = R.drawable.ic_badge_rating_c
                BADGE_LEVEL_B -> resIdBadge = R.drawable.ic_badge_rating_b
                BADGE_LEVEL_A -> resIdBadge = R.drawable.ic_badge_rating_a
                BADGE_LEVEL_S -> resIdBadge = R.drawable.ic_badge_rating_s
            }
            return resIdBadge
        }
    }

    class ParcelCreator : Parcelable.Creator<BadgeLevelDetailData> {
        override fun createFromParcel(parcel: Parcel): BadgeLevelDetailData = with(parcel) {
            // Reading unlockCondition takes a flag Int first and reads a second Int only when the
            // flag is nonzero: a 1 followed by a 7 yields 7, and a lone 0 yields null.
            BadgeLevelDetailData(
                level = readInt(),
                iconUrl = readString(),
                imgUrl = readString(),
                badgeRating = readInt(),
                points = readInt(),
                unlocked = readInt() != 0,
                unlockTime = readString(),
                unlockCondition = if (readInt() == 0) null else readInt(),
                condition = readString()
            )
        }

        override fun newArray(size: Int): Array<BadgeLevelDetailData?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(level)
            writeString(iconUrl)
            writeString(imgUrl)
            writeInt(badgeRating)
            writeInt(points)
            // Written as 1 or 0, and read back as true for any nonzero Int.
            writeInt(if (unlocked) 1 else 0)
            writeString(unlockTime)
            // presence flag followed by the value
            if (unlockCondition == null) writeInt(0) else {
                writeInt(1)
                writeInt(unlockCondition!!)
            }
            writeString(condition)
        }
    }
}
