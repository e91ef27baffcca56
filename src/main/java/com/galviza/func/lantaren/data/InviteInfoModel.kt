/*
 * Describes a room invite, filled from JSON by Gson field names and sent through Android Parcels.
 * The Parcel constructor and writeToParcel must read and write the same six fields in the same
 * order, or values land in the wrong properties.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class InviteInfoModel(
    @SerializedName("operatorId")
    var operatorId: String? = null,
    @SerializedName("roomName")
    var roomName: String? = null,
    @SerializedName("roomShowId")
    var roomShowId: String? = null,
    @SerializedName("roomCover")
    var roomCover: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("battleDuration")
    var battleDuration: Int? = null
): IKeep, Parcelable {

    /**
     * Reads the five strings in declaration order, then the duration; the safe cast turns a
     * missing or non-Int value into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorId)
        parcel.writeString(roomName)
        parcel.writeString(roomShowId)
        parcel.writeString(roomCover)
        parcel.writeString(description)
        // writeValue stores a type tag with the value, so a null duration survives the round trip,
        // unlike a plain int write.
        parcel.writeValue(battleDuration)
    }

    override fun describeContents(): Int = 0

    class InviteInfoModelCreator : Parcelable.Creator<InviteInfoModel> {
        override fun createFromParcel(parcel: Parcel): InviteInfoModel {
            return InviteInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<InviteInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcel unmarshalling requires.
         */
        @JvmField
        val CREATOR = InviteInfoModelCreator()
    }
}
