/*
 * Packs a call's details into a Parcel and rebuilds them. writeToParcel writes the fields in a
 * fixed order, and FloatCallDataCreator reads them back in that same order, so both sides must
 * change together. floatType and isStarter are nullable but not strings, so each is written with a
 * leading presence int. Strings rely on Parcel's own null handling.
 */
package com.galviza.func.match.float_

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class FloatCallData(
    var floatType: Int?,
    var userId: String?,
    var userName: String?,
    var userAvatar: String?,
    var roomId: String?,
    var recordId: String?,
    var refer: String?,
    var isStarter: Boolean?,
    var from:String?,
    var isAnchor: String?,
    var callSuccessTime: Long,
    var isMatchFreeTrial: String?,
    var otherIdentity: String?,
    var localMatchId: String?,
) : IKeep,Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FloatCallData> = FloatCallDataCreator()
    }

    /**
     * A record counts as usable only when floatType is set; every other field may be null.
     */
    fun isValid(): Boolean {
        return floatType != null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        floatType?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(userAvatar)
        dest.writeString(roomId)
        dest.writeString(recordId)
        dest.writeString(refer)
        // isStarter is written as a presence flag, then 1 or 0. For example, false becomes 1 then
        // 0, and null becomes a single 0.
        isStarter?.let {
            dest.writeInt(1)
            dest.writeInt(if(it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(from)
        dest.writeString(isAnchor)
        dest.writeLong(callSuccessTime)
        dest.writeString(isMatchFreeTrial)
        dest.writeString(otherIdentity)
        dest.writeString(localMatchId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FloatCallDataCreator : Parcelable.Creator<FloatCallData> {
        override fun createFromParcel(parcel: Parcel): FloatCallData {
            // The arguments follow both the constructor order and the write order, so a reordered
            // field on either side shifts every later read.
            return FloatCallData(
                if(parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) { parcel.readInt() != 0 } else { null },
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FloatCallData?> {
            return arrayOfNulls(size)
        }
    }
}
