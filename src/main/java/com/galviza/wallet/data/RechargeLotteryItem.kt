/*
 * Describes one prize entry and parcels it as three strings followed by index. The Parcel
 * constructor reads the values back in that same order.
 */
package com.galviza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class RechargeLotteryItem(
    var prizeIcon: String? = null,
    var prizeName: String? = null,
    var prizeId: String? = null,
    var index: Long = 0,
) : IKeep,Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    ) {
    }

    /**
     * RechargeLotteryInfo calls this directly for each list element, so adding or reordering a
     * field here also shifts what its constructor reads next.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prizeIcon)
        parcel.writeString(prizeName)
        parcel.writeString(prizeId)
        parcel.writeLong(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ItemCreator : Parcelable.Creator<RechargeLotteryItem> {
        override fun createFromParcel(parcel: Parcel): RechargeLotteryItem? {
            return RechargeLotteryItem(parcel)
        }

        override fun newArray(size: Int): Array<RechargeLotteryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeLotteryItem> = ItemCreator()
    }
}
