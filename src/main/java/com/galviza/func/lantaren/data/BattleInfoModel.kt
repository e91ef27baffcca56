/*
 * Holds a battle's rooms, status code, matching and invite info and id, parsed by Gson and passed
 * around as a Parcelable. writeToParcel and the Parcel constructor handle the five fields in the
 * same order, so the two must change together.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.BattleRoomModel
import com.galviza.audiolive.common.data.IKeep

data class BattleInfoModel(
    @SerializedName("roomBattleInfo")
    var roomInfos: List<BattleRoomModel>? = null,
    @SerializedName("currentStatus")
    var currentStatus: Int? = null,
    @SerializedName("matchingInfo")
    var matchingInfo: MatchingInfoModel? = null,
    @SerializedName("inviteInfo")
    var inviteInfo: InviteInfoModel? = null,
    @SerializedName("battleId")
    var battleId: String? = null,
) : IKeep, Parcelable {
    /**
     * Reads back in exactly the order writeToParcel wrote. A null currentStatus round-trips as
     * null because writeValue records the null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(BattleRoomModel.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(MatchingInfoModel::class.java.classLoader),
        parcel.readParcelable(InviteInfoModel::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(roomInfos)
        parcel.writeValue(currentStatus)
        parcel.writeParcelable(matchingInfo, flags)
        parcel.writeParcelable(inviteInfo, flags)
        parcel.writeString(battleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it. newArray returns an array of
     * nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<BattleInfoModel> {
        override fun createFromParcel(parcel: Parcel): BattleInfoModel {
            return BattleInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<BattleInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
