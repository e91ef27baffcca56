/*
 * Describes one lucky pot reward, the element type of SignInV3Model's luckyPots list, with the
 * same Gson key mapping and a flat Parcelable form. writeToParcel and the parcel constructor share
 * one field order. Nullable numbers are guarded by a 0/1 flag, and strings are written as they
 * are. SignInV3Model reads its list items back through this class's createFromParcel, so changing
 * this order also changes the bytes the parent's list expects.
 */
package com.melnorix.user.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class SignLuckyPotModel(
    @SerializedName("id")
    val id:Long?,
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
    val description:String?
):IKeep,Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Writes seven values in constructor order; for example, id 5 with type null emits 1, 5L, 0,
     * and then the image and hitImage strings.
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
        // count is a Long, so it takes writeLong here; multiple below is an Int and must stay
        // writeInt to match readInt.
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
    }

    /**
     * Zero declares no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes this companion as the static CREATOR field Android requires, and
     * SignInV3Model calls it directly for nested items.
     */
    companion object CREATOR : Parcelable.Creator<SignLuckyPotModel> {
        override fun createFromParcel(parcel: Parcel): SignLuckyPotModel {
            return SignLuckyPotModel(parcel)
        }

        override fun newArray(size: Int): Array<SignLuckyPotModel?> {
            return arrayOfNulls(size)
        }
    }
}
