/*
 * Holds an optional day count, coin count and text, and copies them through an Android Parcel.
 * writeToParcel and CREATOR must agree field by field: days, then coins, each as a presence int
 * followed by the long only when present, then text.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class CustomRoomPayInfo(
    var days:Long? = null,
    var coins:Long? = null,
    var text:String? = null,
) : IKeep, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomRoomPayInfo> {
            // Arguments are evaluated left to right, so each flag is read just before its long,
            // and a 0 flag leaves the value null without reading a long.
            override fun createFromParcel(source: Parcel) = CustomRoomPayInfo(
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
            )

            override fun newArray(size: Int): Array<CustomRoomPayInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (days == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(days!!)
        }
        if (coins == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(coins!!)
        }
        dest.writeString(text)
    }

}
