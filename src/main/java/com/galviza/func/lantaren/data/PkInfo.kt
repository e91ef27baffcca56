/*
 * Pairs blue and red PK user info with a room system id and moves them through a Parcel.
 * writeToParcel writes each field as a 0/1 presence flag, followed by its data when the field is
 * present, and the nested objects write themselves in place. createFromParcel reads the fields
 * back in the same order, so the two methods must be changed together.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PkInfo(
    @SerializedName("bluePkUserInfo") val bluePkUserInfo: BluePkUserInfo? = null,
    @SerializedName("redPkUserInfo") val redPkUserInfo: RedPkUserInfo? = null,
    @SerializedName("roomSystemId") val roomSystemId: Long? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside apply, this is the nullable field, so the null check chooses between writing only
        // 0 and writing 1 followed by the nested object's own data.
        bluePkUserInfo.apply {
            if(this == null) {
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                this.writeToParcel(dest, flags)
            }
        }

        redPkUserInfo.apply {
            if(this == null) {
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                this.writeToParcel(dest, flags)
            }
        }

        roomSystemId.apply {
            if(this == null) {
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeLong(this)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkInfo) return false

        if (bluePkUserInfo != other.bluePkUserInfo) return false
        if (redPkUserInfo != other.redPkUserInfo) return false
        if (roomSystemId != other.roomSystemId) return false

        return true
    }

    /**
     * Null fields hash as 0, so a PkInfo with all fields null hashes to 31*(31*0+0)+0 = 0.
     */
    override fun hashCode(): Int {
        var result = bluePkUserInfo.hashCode()
        result = 31 * result + redPkUserInfo.hashCode()
        result = 31 * result + roomSystemId.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<PkInfo> {
        /**
         * Kotlin evaluates the arguments left to right, so each flag is read just before its data,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): PkInfo {
            return PkInfo(
                if (parcel.readInt() == 0) null else BluePkUserInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RedPkUserInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<PkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
