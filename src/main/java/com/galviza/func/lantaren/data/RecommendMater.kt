/*
 * Describes one recommended user as Gson fills it from JSON, plus isPlaying and requestId, which
 * have no SerializedName, so Gson would match them by property name. The class writes itself to a
 * Parcel with a 0/1 presence flag before each nullable number, and RecommendMaterCreator reads the
 * same sequence back. The write order and the read order must stay in step, or every later field
 * shifts.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendMater(
        @SerializedName("userId")
        val userId: String? = null,
        @SerializedName("gender")
        val gender: Int? = null,
        @SerializedName("headAvatar")
        val headAvatar: String? = null,
        @SerializedName("nickName")
        val nickName: String? = null,
        @SerializedName("price")
        val price: Long? = null,
        @SerializedName("freeDuration")
        val freeDuration: Int? = null,
        @SerializedName("voiceDuration")
        val voiceDuration: Int? = null,
        @SerializedName("user_show_id")
        private val userShowId: String? = null,
        @SerializedName("voiceIntroduction")
        val voiceIntroduction: String? = null,
        val isPlaying: Boolean = false,
        val requestId: Long = 0,
) : Parcelable {

    /** The mate's user id (userId), as the shared click dispatcher reads it. */
    val uid: String? get() = userId

    /**
     * True only when voiceIntroduction has at least one character, so both null and "" give false.
     */
    fun hasVoiceIntroduction(): Boolean {
        return !voiceIntroduction.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is userId, gender, headAvatar, nickName, price, freeDuration, voiceDuration,
     * userShowId, voiceIntroduction, isPlaying, requestId. For example, a null gender writes only
     * the int 0, while a gender of 2 writes 1 and then 2.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        // Nullable numbers are written as a 0/1 flag followed by the value when present
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gender)
        }
        dest.writeString(headAvatar)
        dest.writeString(nickName)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // price is a Long, so after its flag it goes through writeLong and must be read back
            // with readLong, not readInt.
            dest.writeLong(price)
        }
        if (freeDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(freeDuration)
        }
        if (voiceDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(voiceDuration)
        }
        dest.writeString(userShowId)
        dest.writeString(voiceIntroduction)
        // isPlaying and requestId are non-null with defaults of false and 0, so they are written
        // without a flag.
        dest.writeInt(if (isPlaying) 1 else 0)
        dest.writeLong(requestId)
    }

    class RecommendMaterCreator : Parcelable.Creator<RecommendMater> {
        /**
         * In each flagged argument the first readInt uses up the flag and the second read takes
         * the value. Kotlin evaluates named arguments in the order they are written, so this list
         * must follow writeToParcel exactly.
         */
        override fun createFromParcel(source: Parcel): RecommendMater {
            return RecommendMater(
                    userId = source.readString(),
                    gender = if (source.readInt() == 0) null else source.readInt(),
                    headAvatar = source.readString(),
                    nickName = source.readString(),
                    price = if (source.readInt() == 0) null else source.readLong(),
                    freeDuration = if (source.readInt() == 0) null else source.readInt(),
                    voiceDuration = if (source.readInt() == 0) null else source.readInt(),
                    userShowId = source.readString(),
                    voiceIntroduction = source.readString(),
                    isPlaying = source.readInt() != 0,
                    requestId = source.readLong()
            )
        }

        override fun newArray(size: Int): Array<RecommendMater?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendMater> = RecommendMaterCreator()
    }
}
