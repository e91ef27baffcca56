/*
 * Holds a user's effect URL, avatar, name, score and id as Gson reads them from JSON, and passes
 * them through a Parcel in declaration order. Only score, a nullable Long, gets a 0/1 flag before
 * it, and the strings go through writeString directly.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedPkUserInfo(
    @SerializedName("effectsUrl")
    private val effectsUrl: String? = null,
    @SerializedName("headAvatar")
    val headAvatar: String? = null,
    @SerializedName("nickName")
    private val nickName: String? = null,
    @SerializedName("score")
    val score: Long? = null,
    @SerializedName("userId")
    private val userId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(effectsUrl)
        dest.writeString(headAvatar)
        dest.writeString(nickName)
        // A null score writes just 0, while a score of 1500 writes 1 and then the long 1500, and
        // the reader checks the flag to decide whether to read the long.
        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(score)
        }
        dest.writeString(userId)
    }

    class RedPkUserInfoCreator : Parcelable.Creator<RedPkUserInfo> {
        /**
         * The private fields effectsUrl, nickName and userId are restored through the constructor,
         * read in the same order that writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): RedPkUserInfo {
            return RedPkUserInfo(
                effectsUrl = parcel.readString(),
                headAvatar = parcel.readString(),
                nickName = parcel.readString(),
                score = if (parcel.readInt() == 0) null else parcel.readLong(),
                userId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RedPkUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPkUserInfo> = RedPkUserInfoCreator()
    }
}
