/*
 * Describes a battle room with its battle value and top-user fields, read by Gson under JSON keys
 * that sometimes differ from property names, such as roomSystemId into roomId. It also implements
 * Parcelable: writeToParcel writes the eleven fields in declaration order, and the Parcel
 * constructor, called by CREATOR.createFromParcel, reads them back in that same order.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BattleRoomModel(
    @SerializedName("roomColor") var color: String? = null,
    @SerializedName("roomSystemId") var roomId: Long? = null,
    @SerializedName("battleValue") var battleValue: Long? = null,
    @SerializedName("topId") var topId: String? = null,
    @SerializedName("topHeadAvatar") var topHeadAvatar: String? = null,
    @SerializedName("topNickname") var topNickname: String? = null,
    @SerializedName("topEffectsUrl") var topEffectUrl: String? = null,
    @SerializedName("contentStyle") var contentStyle: HeaderEffectsTextStyle? = null,
    @SerializedName("topBattleValue") var topBattleValue: Long? = null,
    @SerializedName("roomName") var roomName: String? = null,
    @SerializedName("roomCover") var roomCover: String? = null
) : IKeep, Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; the Longs go through readValue, so a
     * written null comes back as null instead of 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(HeaderEffectsTextStyle::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    )

    override fun toString(): String {
        return "BattleRoomModel(color=$color, roomId=$roomId, battleValue=$battleValue, topId=$topId, " +
                "topHeadAvatar=$topHeadAvatar, topNickname=$topNickname, topEffectUrl=$topEffectUrl, " +
                "contentStyle=$contentStyle, topBattleValue=$topBattleValue, roomName=$roomName, " +
                "roomCover=$roomCover)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        // writeValue keeps a null Long distinct from zero, matching readValue in the Parcel
        // constructor.
        parcel.writeValue(roomId)
        parcel.writeValue(battleValue)
        parcel.writeString(topId)
        parcel.writeString(topHeadAvatar)
        parcel.writeString(topNickname)
        parcel.writeString(topEffectUrl)
        // Nested parcelable, restored on read with HeaderEffectsTextStyle's class loader.
        parcel.writeParcelable(contentStyle, flags)
        parcel.writeValue(topBattleValue)
        parcel.writeString(roomName)
        parcel.writeString(roomCover)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BattleRoomModel> {
        override fun createFromParcel(parcel: Parcel): BattleRoomModel {
            return BattleRoomModel(parcel)
        }

        /**
         * Slots start null, hence the nullable element type.
         */
        override fun newArray(size: Int): Array<BattleRoomModel?> {
            return arrayOfNulls(size)
        }
    }
}
