/*
 * Holds one user's PK display data (effect URL, avatar, nickname, score, user id). Gson fills it
 * from JSON by the SerializedName keys, and it is passed through an Android Parcel. writeToParcel
 * and BluePkUserInfoCreator handle the fields in the same order, and score is prefixed by an int
 * presence flag.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BluePkUserInfo(
    @SerializedName("effectsUrl") val effectsUrl: String?,
    @SerializedName("headAvatar") val headAvatar: String?,
    @SerializedName("nickName") val nickName: String?,
    @SerializedName("score") val score: Long?,
    @SerializedName("userId") val userId: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BluePkUserInfo> = BluePkUserInfoCreator()
    }

    /**
     * Gives an instance with every field null.
     */
    constructor() : this(null,null, null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(effectsUrl)
        parcel.writeString(headAvatar)
        parcel.writeString(nickName)
        // presence flag followed by the value
        val currentScore = score
        // Example: a null score writes just 0, and the reader returns null without reading a long.
        // A score of 5 writes 1 and then 5L.
        if (currentScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentScore)
        }
        parcel.writeString(userId)
    }

    override fun describeContents(): Int = 0

    class BluePkUserInfoCreator : Parcelable.Creator<BluePkUserInfo> {
        /**
         * Named arguments are evaluated in the order written, so the score flag and value are read
         * between nickName and userId, just as they were written.
         */
        override fun createFromParcel(parcel: Parcel) = BluePkUserInfo(
            effectsUrl = parcel.readString(),
            headAvatar = parcel.readString(),
            nickName = parcel.readString(),
            score = if (parcel.readInt() == 0) null else parcel.readLong(),
            userId = parcel.readString()
        )

        override fun newArray(size: Int): Array<BluePkUserInfo?> = arrayOfNulls(size)
    }
}
