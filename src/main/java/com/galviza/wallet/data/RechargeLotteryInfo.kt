/*
 * Holds the display data for a recharge lottery and carries it between Android components in a
 * Parcel. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them: two strings, the prize list, the broadcast list, the countdown, then the tips. If one side
 * changes and the other does not, every later field is misread. Each prize is written by
 * RechargeLotteryItem's own writeToParcel and read back through its CREATOR.
 */
package com.galviza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class RechargeLotteryInfo(
    var titleUrl: String? = null,
    var subTitle: String? = null,
    var prizePoolConfigList: List<RechargeLotteryItem>? = null,
    var winningBroadcastList: List<String>? = null,
    var countdown:Long = 0,
    var drawTimesTips:String? = null,
) : IKeep,Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // A 0 marker means null, otherwise the size follows and then each item
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<RechargeLotteryItem>(size).apply {
                // Each item reads exactly the four values that RechargeLotteryItem writes, so the
                // parcel stays aligned for the broadcast list that follows.
                repeat(size) { add(RechargeLotteryItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.createStringArrayList(),
        parcel.readLong(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(titleUrl)
        parcel.writeString(subTitle)
        val list = prizePoolConfigList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            // The value 1 marks a present list. An empty list writes 1 and then a size of 0, so it
            // comes back as an empty list rather than null.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        // writeStringList writes -1 for a null list, and createStringArrayList turns that back
        // into null.
        parcel.writeStringList(winningBroadcastList)
        parcel.writeLong(countdown)
        parcel.writeString(drawTimesTips)
    }

    override fun describeContents(): Int {
        return 0
    }

    class InfoCreator : Parcelable.Creator<RechargeLotteryInfo> {
        override fun createFromParcel(parcel: Parcel): RechargeLotteryInfo? {
            return RechargeLotteryInfo(parcel)
        }

        override fun newArray(size: Int): Array<RechargeLotteryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeLotteryInfo> = InfoCreator()
    }
}
