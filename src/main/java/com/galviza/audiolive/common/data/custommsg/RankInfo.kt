/*
 * Holds one ranking entry (position, user, gift count and gift image) and packs it into an Android
 * Parcel by hand. Fields are written in a fixed order of int, three strings, int, string. The
 * creator rebuilds an entry by reading them back in that same order, so both sides must change
 * together.
 */
package com.galviza.audiolive.common.data.custommsg

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class RankInfo(
    val rank : Int = 1,
    val userId : String? = "",
    val username : String? = "",
    val avatar : String? = "",
    val giftNum : Int = 0,
    val giftImage : String? = "",
): IKeep, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rank)
        dest.writeString(userId)
        dest.writeString(username)
        dest.writeString(avatar)
        dest.writeInt(giftNum)
        dest.writeString(giftImage)
    }

    class RankInfoParcelCreator : Parcelable.Creator<RankInfo> {
        override fun createFromParcel(source: Parcel): RankInfo {
            // Constructor arguments are positional and follow the write order. Reordering either
            // side would shift values into the wrong fields. Nullable strings accept null read
            // back from the parcel.
            return RankInfo(source.readInt(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readString())
        }

        override fun newArray(size: Int): Array<RankInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankInfo> = RankInfoParcelCreator()
    }
}
