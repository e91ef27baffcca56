/*
 * Holds one sign-in reward entry as Gson parses it from the SerializedName keys, and turns it into
 * an Android Parcel and back. writeToParcel and CREATOR.createFromParcel share one fixed field
 * order. Each nullable number or boolean is written as a presence int (0 for null, 1 for set)
 * followed by its value. The two image strings go through writeString and readString. luckyPots is
 * a presence int, a count, and then each pot written inline. Both sides must change together,
 * because any reordering shifts every later read. equals and hashCode cover all eleven fields in
 * the same order.
 */
package com.melnorix.user.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class SignRewardModel(
    @SerializedName("day")
    val day: Int?,
    @SerializedName("isLucky")
    val isLucky: Boolean?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("currentDay")
    val currentDay: Boolean?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("hitImage")
    val hitImage: String?,
    @SerializedName("count")
    val count: Long?,
    @SerializedName("multiple")
    val multiple: Long?,
    @SerializedName("luckyPots")
    val luckyPots: List<SignLuckyPotModel>?
) : IKeep, Parcelable {
    /**
     * Example: day = 5 and isLucky = null put the ints 1, 5, 0 at the front of the parcel. A null
     * day would write only 0 and move isLucky's flag up one slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(day)
        }
        if (isLucky == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as int 1 or 0 under the presence flag, so a set value takes two
            // ints and null takes one.
            parcel.writeInt(if (isLucky) 1 else 0)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (currentDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (currentDay) 1 else 0)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // id, count and multiple are Longs, so each takes writeLong after an int flag, and the
            // reader must call readLong at the same spots.
            parcel.writeLong(id)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        // Strings need no flag here, because writeString records null itself and readString gives
        // it back.
        parcel.writeString(image)
        parcel.writeString(hitImage)
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(count)
        }
        if (multiple == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(multiple)
        }
        if (luckyPots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(luckyPots.size)
            // Each pot is written in place with its own writeToParcel rather than writeParcelable,
            // so no class name goes in. The reader has to call SignLuckyPotModel.CREATOR directly,
            // and that creator must consume exactly what this writes.
            luckyPots.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Returns zero because the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SignRewardModel(day=$day, isLucky=$isLucky, status=$status, currentDay=$currentDay, id=$id, type=$type, image=$image, hitImage=$hitImage, count=$count, multiple=$multiple, luckyPots=$luckyPots)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SignRewardModel)
            return false

        if (day != other.day)
            return false
        if (isLucky != other.isLucky)
            return false
        if (status != other.status)
            return false
        if (currentDay != other.currentDay)
            return false
        if (id != other.id)
            return false
        if (type != other.type)
            return false
        if (image != other.image)
            return false
        if (hitImage != other.hitImage)
            return false
        if (count != other.count)
            return false
        if (multiple != other.multiple)
            return false
        // List equality compares pots pairwise in order, so the result depends on
        // SignLuckyPotModel's own equals.
        if (luckyPots != other.luckyPots)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so a model with every field null hashes to 0. The multiply-by-31
        // steps can overflow Int and wrap, which does not harm hashing. Values that are equal
        // under equals above always produce the same hash.
        var result = day?.hashCode() ?: 0
        result = 31 * result + (isLucky?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (currentDay?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (hitImage?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (multiple?.hashCode() ?: 0)
        result = 31 * result + (luckyPots?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<SignRewardModel> {
        override fun createFromParcel(parcel: Parcel): SignRewardModel {
            var tempDay: Int?
            if (parcel.readInt() == 0) {
                tempDay = null
            } else {
                tempDay = parcel.readInt()
            }
            var tempIsLucky: Boolean?
            if (parcel.readInt() == 0) {
                tempIsLucky = null
            } else {
                // Any non-zero int reads as true, matching the 1 written for true.
                tempIsLucky = parcel.readInt() != 0
            }
            var tempStatus: Int?
            if (parcel.readInt() == 0) {
                tempStatus = null
            } else {
                tempStatus = parcel.readInt()
            }
            var tempCurrentDay: Boolean?
            if (parcel.readInt() == 0) {
                tempCurrentDay = null
            } else {
                tempCurrentDay = parcel.readInt() != 0
            }
            var tempId: Long?
            if (parcel.readInt() == 0) {
                tempId = null
            } else {
                tempId = parcel.readLong()
            }
            var tempType: Int?
            if (parcel.readInt() == 0) {
                tempType = null
            } else {
                tempType = parcel.readInt()
            }
            val tempImage = parcel.readString()
            val tempHitImage = parcel.readString()
            var tempCount: Long?
            if (parcel.readInt() == 0) {
                tempCount = null
            } else {
                tempCount = parcel.readLong()
            }
            var tempMultiple: Long?
            if (parcel.readInt() == 0) {
                tempMultiple = null
            } else {
                tempMultiple = parcel.readLong()
            }
            // Stays null when the flag is 0. A flag of 1 with a count of 0 gives an empty list, so
            // null and empty are both kept through the round trip.
            var tempLuckyPots: ArrayList<SignLuckyPotModel>? = null
            if (parcel.readInt() != 0) {
                val kCollectionSize =
                    parcel.readInt()
                // Capacity is preset to the count read from the parcel.
                tempLuckyPots = ArrayList(kCollectionSize)
                for (i in 0 until kCollectionSize) {
                    tempLuckyPots.add(
                        SignLuckyPotModel.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }
            // Arguments follow the constructor order, which here matches the parcel order.
            return SignRewardModel(
                tempDay,
                tempIsLucky,
                tempStatus,
                tempCurrentDay,
                tempId,
                tempType,
                tempImage,
                tempHitImage,
                tempCount,
                tempMultiple,
                tempLuckyPots
            )
        }

        override fun newArray(size: Int): Array<SignRewardModel?> {
            return arrayOfNulls(size)
        }
    }
}
