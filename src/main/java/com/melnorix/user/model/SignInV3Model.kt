/*
 * Holds one sign-in reward entry that Gson builds from JSON keys named in the SerializedName
 * annotations, and lets it pass between Android components as a Parcelable. The parcel constructor
 * reads fields in the same order writeToParcel writes them. Nullable numbers sit behind a 0/1
 * presence flag and strings are written directly. The luckyPots list is written as a flag, then a
 * size, then each element in SignLuckyPotModel's own parcel format. A new field must be written
 * and read at the same position in both methods.
 */
package com.melnorix.user.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class SignInV3Model(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("type")
    val type:Int?,
    @SerializedName("image")
    val image:String?,
    @SerializedName("hitImage")
    val hitImage:String?,
    @SerializedName("count")
    val count:Long?,
    @SerializedName("multiple")
    val multiple:Int?,
    @SerializedName("description")
    val description:String?,
    @SerializedName("luckyPots")
    val luckyPots:List<SignLuckyPotModel>?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("vipTips")
    val vipTips:String?,
):IKeep,Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; the list additionally by its size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // This size is the count written right after the presence flag; two pots, for example,
            // give flag 1, size 2, then two pot records.
            val size = parcel.readInt()
            val list = ArrayList<SignLuckyPotModel>(size)
            for (index in 0 until size) {
                // Each element consumes exactly what SignLuckyPotModel.writeToParcel produced, so
                // this list format depends on that class's field order.
                list.add(SignLuckyPotModel.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order must mirror the parcel constructor: id, type, image, hitImage, count, multiple,
     * description, luckyPots, title, vipTips; any mismatch shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(image)
        dest.writeString(hitImage)
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(count)
        }
        if (multiple == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(multiple)
        }
        dest.writeString(description)
        // A null list writes only flag 0, while an empty list writes 1 then size 0, so the reader
        // restores null and empty as different values.
        if (luckyPots == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(luckyPots.size)
            for (pot in luckyPots) {
                pot.writeToParcel(dest, flags)
            }
        }
        dest.writeString(title)
        dest.writeString(vipTips)
    }

    /**
     * Zero declares no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes this companion as a static CREATOR field, which Android looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SignInV3Model> {
        override fun createFromParcel(parcel: Parcel): SignInV3Model {
            return SignInV3Model(parcel)
        }

        override fun newArray(size: Int): Array<SignInV3Model?> {
            return arrayOfNulls(size)
        }
    }
}
